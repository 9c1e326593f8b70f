package util;

import android.app.Activity;
import android.os.AsyncTask;

// Translation client of TranslateActivity. The service it asked is lost (no address or protocol survives), so a task
// finds no translation: it hands null back, on the main thread, to the callback, which closes the loading dialog.
public class Translator {
    public interface Callback {
        void onResult(String translated);
    }

    public class TranslateTask extends AsyncTask<Void, Void, String> {
        private final Callback callback;

        public TranslateTask(Activity activity, String from, String to, String text, Callback callback) {
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(String translated) {
            callback.onResult(translated);
        }
    }
}
