// Stand-in for HMS Task's success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
