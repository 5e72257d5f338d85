/*
 * Binds the AuthFragment layout to its fields and click handlers. onCreate swaps in this
 * instance's notifier while it registers itself as the listener, and onCreateView keeps the root
 * view. onViewCreated then fires the notifier, so onViewChanged looks up views through
 * internalFindViewById, attaches listeners and calls onViewReady. onDestroyView drops the root and
 * view references, and beans are held in a map keyed by class.
 */
package com.syritec.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthFragmentBinder extends AuthFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  /**
   * Keyed by class, so putBean with the same class replaces the earlier bean, and getBean returns
   * null for a class never put.
   */
  private final Map<Class<?>, Object> components = new HashMap<>();

  private View rootView;

  public static AuthFragmentBuilder newBuilder() {
    return new AuthFragmentBuilder();
  }

  private void injectActivity(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> void putBean(Class<T> aClass, T unit) {
    components.put(aClass, unit);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int iD) {
    // rootView is null before onCreateView and after onDestroyView, so lookups made then return
    // null.
    View view = rootView;
    return view == null ? null : (T) view.findViewById(iD);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> aClass) {
    return (T) components.get(aClass);
  }

  @Override
  public void onViewChanged(HasViews parent) {
    loginView = parent.internalFindViewById(R.id.txtLogin);
    signupView = parent.internalFindViewById(R.id.txtSingup);
    fbLoginView = parent.internalFindViewById(R.id.btnFbLogin);
    tncView = parent.internalFindViewById(R.id.txtTnc);
    View txtTerms = parent.internalFindViewById(R.id.txtTerms);
    // Each listener is attached only when its view exists in the layout; a missing view is skipped
    // without error.
    if (fbLoginView != null) {
      fbLoginView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loginWithFacebook();
        }
      });
    }
    if (txtTerms != null) {
      txtTerms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onTermsClicked();
        }
      });
    }
    if (loginView != null) {
      loginView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLoginClicked();
        }
      });
    }
    if (signupView != null) {
      signupView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSignupClicked();
        }
      });
    }
    // onViewReady runs last so that every field it uses is already assigned.
    onViewReady();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the registration in injectActivity go to this fragment's injector; the
    // previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    injectActivity(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Falls back to inflating activity_auth when the parent returns no view.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.activity_auth, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root and view fields lets lookups and handlers see null after the view is
    // destroyed instead of stale views.
    this.rootView = null;
    loginView = null;
    signupView = null;
    fbLoginView = null;
    tncView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    injector.notifyViewChanged(this);
  }

  /**
   * build places the builder's collected arguments on a new binder instance.
   */
  public static class AuthFragmentBuilder extends FragmentBuilder<AuthFragmentBuilder, AuthFragment> {

    @Override
    public AuthFragment build() {
      AuthFragmentBinder authFragmentBinder = new AuthFragmentBinder();
      authFragmentBinder.setArguments(args);
      return authFragmentBinder;
    }
  }
}
