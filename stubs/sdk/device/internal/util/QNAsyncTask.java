/* Stand-in for the body-fat scale SDK's QNAsyncTask (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that holds its target weakly and hands it to each step; a step is skipped once the
 * target is gone. doInBackground runs on AsyncTask's executor, the other steps on the main thread.
 */
public abstract class QNAsyncTask<Params, Progress, Result, WeakTarget> {

    private final WeakReference<WeakTarget> targetRef;

    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
        @Override
        protected void onPreExecute() {
            WeakTarget target = targetRef.get();
            if (target != null) {
                QNAsyncTask.this.onPreExecute(target);
            }
        }

        @SafeVarargs
        @Override
        protected final Result doInBackground(Params... params) {
            WeakTarget target = targetRef.get();
            return target == null ? null : QNAsyncTask.this.doInBackground(target, params);
        }

        @Override
        protected void onPostExecute(Result result) {
            WeakTarget target = targetRef.get();
            if (target != null) {
                QNAsyncTask.this.onPostExecute(target, result);
            }
        }
    };

    public QNAsyncTask(WeakTarget target) {
        targetRef = new WeakReference<>(target);
    }

    protected abstract void onPreExecute(WeakTarget target);

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected abstract void onPostExecute(WeakTarget target, Result result);

    @SafeVarargs
    public final void execute(Params... params) {
        task.execute(params);
    }
}
