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

/**
 * Activity started in place of SignUpActivity; it binds the name, email, password, mobile and
 * country fields plus four click handlers.
 */
public final class SignupActivity_ extends SignUpActivity implements n.a.b.e.a, n.a.b.j.a,
n.a.b.j.b
{
	private final n.a.b.j.c_2 injectionHelper = new n.a.b.j.c_2();

	/**
	 * One component per Class key; a repeated class overwrites the earlier entry.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	private void initInjections(Bundle savedInstanceState)
	{
		n.a.b.j.c_2.b(this);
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
	public <T> void a(Class<T> clazz, T component)
	{
		components.put(clazz, component);
	}

	@Override
	public <T extends View> T c(int resId)
	{
		return (T) findViewById(resId);
	}

	@Override
	public <T> T e(Class<T> clazz)
	{
		// Returns null for a class that was never stored.
		return (T) components.get(clazz);
	}

	@Override
	public void m(n.a.b.j.a finder)
	{
		titleView = (TextView) finder.c(R.id.txtTitle);
		firstNameField = (EditText) finder.c(R.id.edtfname);
		lastNameField = (EditText) finder.c(R.id.edtlname);
		emailField = (EditText) finder.c(R.id.edtEmail);
		passwordField = (EditText) finder.c(R.id.edtPass);
		mobileField = (EditText) finder.c(R.id.edtmobile);
		countryCodePicker = (CountryCodePicker) finder.c(R.id.ccp);
		// termsLayout is kept as a field and also gets the click handler below, so tapping it
		// opens the CMS page.
		termsLayout = (LinearLayout) finder.c(R.id.llTerms);
		View view_btnFbLogin = finder.c(R.id.btnFbLogin);
		View view_imgBack = finder.c(R.id.imgBack);
		View view_txtSignup = finder.c(R.id.txtSignup);
		// A null view means the layout lacks that id; its handler is then not attached.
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
		// Called after every field and listener is assigned, so init sees the bound views, or null
		// for ids missing from the layout.
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		final n.a.b.j.c_2 prevModuleInjector = n.a.b.j.c_2
				.c(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		// The value saved above is restored once super.onCreate returns.
		n.a.b.j.c_2.c(prevModuleInjector);
		// Set after super.onCreate; the override below then binds views against this layout.
		setContentView(R.layout.activity_signup);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		// Binding follows super because the views exist only after content is set; all three
		// overloads do this.
		injectionHelper.a(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injectionHelper.a(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injectionHelper.a(this);
	}

	public static class SignupActivityBuilder extends
			n.a.b.f.a<SignupActivityBuilder>
	{
		private Fragment fragment;

		public SignupActivityBuilder(Context context)
		{
			super(context, SignupActivity_.class);
		}

		@Override
		public n.a.b.f.f_2 a(int requestCode)
		{
			// Fragment launches deliver the result to the fragment; a non-Activity context cannot
			// receive one, so requestCode is not used there.
			if (fragment != null)
			{
				fragment.startActivityForResult(b, requestCode);
			}
			else if (a_4 instanceof Activity)
			{
				ActivityCompat.startActivityForResult(((Activity) a_4), b, requestCode, c);
			}
			else
			{
				a_4.startActivity(b);
			}
			return new n.a.b.f.f_2(a_4);
		}

		public SignupActivityBuilder(Fragment fragment)
		{
			super(fragment.getActivity(), SignupActivity_.class);
			this.fragment = fragment;
		}
	}
}
