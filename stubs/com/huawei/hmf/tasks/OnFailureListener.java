// Stand-in for HMS Task's failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
