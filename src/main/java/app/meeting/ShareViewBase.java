/*
 * Lets subclasses build an SDKShareView without arguments, passing two nulls up.
 */
package app.meeting;

import com.zipow.videobox.sdk.SDKShareView;

public class ShareViewBase extends SDKShareView {
	
	protected ShareViewBase(){
		super(null, null);
	}
}
