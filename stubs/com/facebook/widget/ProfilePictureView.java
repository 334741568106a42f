/*
 * Stand-in for the social sign-in SDK's profile picture view, which is not rebuilt here: a plain
 * placeholder shows where the driver's picture would be, and no picture is fetched.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF90A4AE);
	}

	/**
	 * Ignores it; the SDK view loads the picture.
	 */
	public void setProfileId(String profileId) {
	}
}
