/*
 * Loads a page from a URL passed in the intent, cuts a list of image entries out of it by text
 * markers and shows them in a RecyclerView. Tapping an entry opens PhotoViewActivity.
 * DialogUtils.textBetween narrows the response, and the cut part is split into pieces. Each piece
 * is reduced to one value with a looked-up prefix, which is stored as a one-entry map in listmap,
 * and both the adapter and the click listener read that list by position. The toolbar title also
 * comes from the intent, and the help menu works the same way as in the other avatar screen.
 */
package com.ralverel.toolbox.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.WallpaperTwoAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityAvatarTwoBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import callback.HttpCallback;

import request.HttpGetRequest;
import request.HttpRequestCall;

import android.content.Intent;

import okhttp3.Call;

import strings.StringLookup;

import toast.ToastUtils;

import util.DialogUtils;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {

    private Uri uri;
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    /**
     * Shared by the adapter and the click listener; entries are only appended, in the order they
     * appear in the response.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds the pieces from the last split; it is replaced as a whole in the response callback.
     */
    private ArrayList<String> list = new ArrayList<>();
    private int pageOffset = 1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        // The title is read from an intent extra, so the launching activity has to supply it.
        binding.toolBar.setTitle(
                getIntent().getStringExtra(StringLookup.lookup("")));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
        // Keeps up to 9999 off-screen item views bound instead of sending them to the recycled
        // pool.
        binding.rv.setItemViewCacheSize(9999);
        // When a loading dialog is already showing, no request is made and the list stays empty.
        if (!DialogUtils.isLoading()) {
            DialogUtils.showLoading(this);
            // The URL comes only from the intent; there is no default.
            String url = getIntent().getStringExtra(StringLookup.lookup(""));
            HttpGetRequest request = new HttpGetRequest(url, null, null, null, 0);
            new HttpRequestCall(request).execute(new HttpCallback() {
                @Override
                public void onResponse(Object response, int id) {
                    // The dialog is closed before parsing, so it goes away on success and on
                    // failure alike.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        // Cut the relevant part out of the page and split it into single entries
                        list = new ArrayList<>(Arrays.asList(DialogUtils.textBetween(
                                (String) response,
                                StringLookup.lookup(""),
                                StringLookup.lookup("")).split(StringLookup.lookup(""))));
                        // If the cut section splits into three pieces, three maps are appended at
                        // positions 0 to 2, in the same order as the pieces.
                        for (int i = 0; i < list.size(); i++) {
                            // A new map for each entry keeps the listmap elements as separate
                            // objects; reusing one map would make every element the same map.
                            map = new HashMap<>();
                            // The stored value is the looked-up prefix followed by the text
                            // between two markers inside the piece.
                            map.put(StringLookup.lookup(""),
                                    StringLookup.lookup("").concat(DialogUtils.textBetween(list.get(i),
                                            StringLookup.lookup(""), StringLookup.lookup(""))));
                            listmap.add(map);
                        }
                        // The adapter gets the same listmap instance that the click listener
                        // reads, and it is created once, after the loop.
                        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(AvatarTwoActivity.this, listmap);
                        // The tapped position indexes listmap directly, and String.valueOf turns a
                        // missing value into "null".
                        adapter.setmOnItemClickListener((view, position) -> startActivity(new Intent(AvatarTwoActivity.this, PhotoViewActivity.class).putExtra(StringLookup.lookup(""), String.valueOf(listmap.get(position).get(StringLookup.lookup(""))))));
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.rv.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.error(AvatarTwoActivity.this, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error shows no toast, unlike a parse failure; the list simply
                    // stays empty.
                    DialogUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    private void onBackClick(View view) {

        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by title text, and the cast requires the title to be a plain String.
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.showDialog(this, StringLookup.lookup(""),
                    StringLookup.lookup(""));
        }
        // The call is still delegated to super for every item, so the standard handling is kept.
        return super.onOptionsItemSelected(item);
    }
}
