package util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.bean.GzhModel;

import java.util.ArrayList;
import java.util.List;

// Parser of the update list that GzhUpdateActivity cuts out of its page: a JSON array of GzhModel.
public final class GzhParser {
    public static List<GzhModel> parse(String text) {
        List<GzhModel> list = new Gson().fromJson(text, new TypeToken<List<GzhModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
