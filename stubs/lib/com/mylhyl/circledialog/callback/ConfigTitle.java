/*
 * Stand-in for the unserved CircleDialog library (com.mylhyl.circledialog): the callback that
 * CircleDialog.Builder.configTitle hands the title parameters to.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
