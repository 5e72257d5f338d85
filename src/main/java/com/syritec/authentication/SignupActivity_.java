/*
 * Puts the sign-up screen onto SignUpActivity with AndroidAnnotations, exposed as SignupActivity_
 * with its own builder. onCreate makes this instance's notifier current, registers the activity,
 * runs the superclass setup and then inflates activity_signup. Each setContentView overload then
 * calls onViewChanged, which binds the name, email, password, mobile, country picker and terms
 * views, attaches the Facebook, back, sign-up and terms handlers, and calls init last. The builder
 * decides whether a fragment, an activity or another context does the launching.
 */
package com.syritec.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.authentication.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public final class SignupActivity_ extends SignUpActivity implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews,
org.androidannotations.api.view.OnViewChangedListener
{
	/**
	 * Each setContentView overload fires this notifier, so no view field is bound before content
	 * is first set.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	/**
	 * Holds beans by class; a repeated class overwrites the earlier entry, and an absent class
	 * yields null from getBean.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	/**
	 * The listener joins whichever notifier is current, so onCreate must make injectionHelper
	 * current before this runs.
	 */
	private void initInjections(Bundle savedInstanceState)
	{
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	public static SignupActivityBuilder newBuilder(Context context)
	{
		return new SignupActivityBuilder(context);
	}

	public static SignupActivityBuilder newBuilder(Fragment fragment)
	{
		return new SignupActivityBuilder(fragment);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T component)
	{
		components.put(clazz, component);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId)
	{
		return (T) findViewById(resId);
	}

	@Override
	public <T> T getBean(Class<T> clazz)
	{
		return (T) components.get(clazz);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews finder)
	{
		// No null checks here, so any id missing from activity_signup leaves its field null.
		titleView = (TextView) finder.internalFindViewById(R.id.txtTitle);
		firstNameField = (EditText) finder.internalFindViewById(R.id.edtfname);
		lastNameField = (EditText) finder.internalFindViewById(R.id.edtlname);
		emailField = (EditText) finder.internalFindViewById(R.id.edtEmail);
		passwordField = (EditText) finder.internalFindViewById(R.id.edtPass);
		mobileField = (EditText) finder.internalFindViewById(R.id.edtmobile);
		countryCodePicker = (CountryCodePicker) finder.internalFindViewById(R.id.ccp);
		termsLayout = (LinearLayout) finder.internalFindViewById(R.id.llTerms);
		// These three views are looked up only for click handlers and are skipped if the layout
		// lacks them.
		View view_btnFbLogin = finder.internalFindViewById(R.id.btnFbLogin);
		View view_imgBack = finder.internalFindViewById(R.id.imgBack);
		View view_txtSignup = finder.internalFindViewById(R.id.txtSignup);
		if (view_btnFbLogin != null)
		{
			view_btnFbLogin.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignupActivity_.this.onFacebookLoginClick();
				}
			});
		}
		if (view_imgBack != null)
		{
			view_imgBack.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignupActivity_.this.onBackClick();
				}
			});
		}
		if (view_txtSignup != null)
		{
			view_txtSignup.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignupActivity_.this.onSignUpClick();
				}
			});
		}
		// termsLayout is both a stored field and a click target, opening the terms content through
		// openCmsPage.
		if (termsLayout != null)
		{
			termsLayout.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SignupActivity_.this.openCmsPage();
				}
			});
		}
		// Called once binding is complete, and again on any later setContentView call.
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The swap keeps registration on injectionHelper, the restore returns the previous
		// notifier, and inflating after super.onCreate keeps view binding behind the superclass
		// setup.
		final org.androidannotations.api.view.OnViewChangedNotifier prevModuleInjector = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(prevModuleInjector);
		setContentView(R.layout.activity_signup);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.notifyViewChanged(this);
	}

	public static class SignupActivityBuilder extends
			org.androidannotations.api.builder.ActivityIntentBuilder<SignupActivityBuilder>
	{
		private Fragment fragment;

		public SignupActivityBuilder(Context context)
		{
			super(context, SignupActivity_.class);
		}

		@Override
		public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
		{
			// A fragment launch returns its result to the fragment; an Activity context uses
			// ActivityCompat with stored options; any other context, such as an application
			// context, starts plainly and drops requestCode.
			if (fragment != null)
			{
				fragment.startActivityForResult(intent, requestCode);
			}
			else if (context instanceof Activity)
			{
				ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
			}
			else
			{
				context.startActivity(intent, lastOptions);
			}
			return new org.androidannotations.api.builder.PostActivityStarter(context);
		}

		public SignupActivityBuilder(Fragment fragment)
		{
			// The fragment's activity serves as context, so the fragment must be attached first.
			super(fragment.getActivity(), SignupActivity_.class);
			this.fragment = fragment;
		}
	}
}
