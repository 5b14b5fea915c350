/* Stand-in for MobTech core SDK (com.mob), which no registry serves: only the members this app calls. */
package com.mob;

public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
