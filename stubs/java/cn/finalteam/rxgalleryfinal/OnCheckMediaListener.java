// Stands in for RxGalleryFinal's OnCheckMediaListener: asked before a picked item is checked or unchecked and before the pick is finished.
package cn.finalteam.rxgalleryfinal;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public interface OnCheckMediaListener {

    /** Returning false refuses the change. */
    boolean onChecked(MediaBean mediaBean, boolean isChecked);

    /** Returning false keeps the picker open. */
    boolean onFinish(MediaBean mediaBean);
}
