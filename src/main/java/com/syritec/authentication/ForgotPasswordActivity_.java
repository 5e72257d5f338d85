package com.syritec.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.authentication.ForgotPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity started in place of ForgotPasswordActivity; it assigns that class's view fields and
 * click handlers from the layout set in onCreate.
 */
public final class ForgotPasswordActivity_ extends ForgotPasswordActivity implements n.a.b.e.a, n.a.b.j.a,
n.a.b.j.b
{
	private final n.a.b.j.c_2 injectionHelper = new n.a.b.j.c_2();

	/**
	 * Keyed by Class, so storing a second component of the same class replaces the first one.
	 */
	private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

	private void initInjections(Bundle savedInstanceState)
	{
		n.a.b.j.c_2.b(this);
	}

	public static ForgotPasswordActivityBuilder newBuilder(Context context)
	{
		return new ForgotPasswordActivityBuilder(context);
	}

	public static ForgotPasswordActivityBuilder newBuilder(Fragment fragment)
	{
		return new ForgotPasswordActivityBuilder(fragment);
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
		// Returns null when nothing was stored under this class.
		return (T) components.get(clazz);
	}

	@Override
	public void m(n.a.b.j.a finder)
	{
		titleView = (TextView) finder.c(R.id.txtTitle);
		emailField = (EditText) finder.c(R.id.edtEmail);
		countryCodePicker = (CountryCodePicker) finder.c(R.id.ccp);
		mobileField = (EditText) finder.c(R.id.edtmobile);
		View view_back = finder.c(R.id.imgBack);
		View view_send = finder.c(R.id.txtSend);
		// Views missing from the layout come back null; the listener is attached only when the
		// view exists.
		if (view_back != null)
		{
			view_back.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ForgotPasswordActivity_.this.onBackClicked();
				}
			});
		}
		if (view_send != null)
		{
			view_send.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ForgotPasswordActivity_.this.onSubmitClicked();
				}
			});
		}
		// Called last, so every field above is already assigned, or null where the layout lacks
		// that id.
		onViewReady();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The value returned here is passed back below, once super.onCreate has run.
		final n.a.b.j.c_2 prevModuleInjector = n.a.b.j.c_2
				.c(injectionHelper);
		initInjections(savedInstanceState);
		super.onCreate(savedInstanceState);
		n.a.b.j.c_2.c(prevModuleInjector);
		// Set after super.onCreate; the override below then binds views against this layout.
		setContentView(R.layout.activity_forgot_password);
	}

	@Override
	public void setContentView(int layoutResId)
	{
		super.setContentView(layoutResId);
		// Views can only be bound once content exists, so binding follows super; each overload
		// does this so any way of setting content binds views.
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

	public static class ForgotPasswordActivityBuilder extends
			n.a.b.f.a<ForgotPasswordActivityBuilder>
	{
		private Fragment fragment;

		public ForgotPasswordActivityBuilder(Context context)
		{
			super(context, ForgotPasswordActivity_.class);
		}

		@Override
		public n.a.b.f.f_2 a(int requestCode)
		{
			// A fragment launch delivers the result to the fragment. A non-Activity context cannot
			// receive a result, so requestCode is ignored there.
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

		public ForgotPasswordActivityBuilder(Fragment fragment)
		{
			super(fragment.getActivity(), ForgotPasswordActivity_.class);
			this.fragment = fragment;
		}
	}
}
