// Stand-in for com.ethanhua:skeleton (not served): the screen interface.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
