// Replacement for okhttputils' PostFormRequest (not served): an OkHttp form POST, multipart when files are given.
package request;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import upload.UploadFile;

public class UploadRequest {
    final String url;
    final Object tag;
    final Map<String, String> params, headers;
    final List<UploadFile> files;
    final int id;

    public UploadRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<UploadFile> files, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.files = files;
        this.id = id;
    }

    Request build() {
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
            for (UploadFile f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                multipart.addFormDataPart(f.key, f.filename, RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f.file));
            }
            body = multipart.build();
        }
        // Upload progress is never reported: okhttputils wraps this body to feed inProgress, but
        // this stub posts it unwrapped.
        return HttpGetRequest.builder(url, tag, headers).post(body).build();
    }
}
