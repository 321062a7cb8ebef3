/*
 * Adds background work to a dialog: task() queues the callback on one static single-thread
 * executor shared by every task dialog, so tasks run one at a time off the calling thread.
 */
package elvadex.assetstudio.ui.dialog;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class IAsTaskDialog<D extends IAsTaskDialog<?>> extends IAsDialog<D> {

    protected static ExecutorService pool = Executors.newSingleThreadExecutor();

    public IAsTaskDialog(Context context) {
        super(context);
    }

    public D task(Task<D> task) {
        pool.execute(() -> {
            task.execute((D) this);
        });
        return (D) this;
    }

    public interface Task<D extends IAsTaskDialog<?>> {
        void execute(D dialog);
    }

}
