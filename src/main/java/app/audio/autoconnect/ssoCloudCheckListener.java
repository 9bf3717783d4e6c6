package app.audio.autoconnect;

import android.widget.RadioGroup;

/** The cloud radios of the login dialog: the right one picks cloud 2, the left one cloud 0. */
public class ssoCloudCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActionDialog dialog;

    public ssoCloudCheckListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int cloud = dialog.rightRadio != null && checkedId == dialog.rightRadio.getId() ? 2 : 0;
        if (cloud != dialog.ssoCloud) {
            dialog.ssoCloud = cloud;
            dialog.refreshDomainView();
        }
    }
}
