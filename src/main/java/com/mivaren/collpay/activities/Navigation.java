/*
 * Runs the app's main screen: a drawer list of menu rows and a content frame whose fragment is
 * swapped by drawer taps, the toolbar notification action and the back key. onCreate builds the
 * menu rows, reads the "DATA" extra into fragmentIndex and loads a first fragment from it.
 * onResume fetches the pending approval count, which either updates the Approve Expenses row at
 * index 2 or is held in approveCount until addApproveMenuItem inserts that row. Logout runs
 * through a confirm dialog and an unregister-device request, then clears the ADAL token cache, web
 * cookies, notifications and the stored access token before opening LoginActivity. Every request
 * is added to the inherited disposables, which are cleared in onDestroy.
 */
package com.mivaren.collpay.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.LeftMenuAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.fragments.FragExpenseHistoryTabs;
import com.mivaren.collpay.fragments.FragExpenseListTabs;
import com.mivaren.collpay.fragments.FragLanding;
import com.mivaren.collpay.fragments.HelpFragment;
import com.mivaren.collpay.fragments.DefaultSettingsFragment;
import com.mivaren.collpay.fragments.NotificationContainerFragment;
import com.mivaren.collpay.managerflow.ApproveExpenseFragment;
import com.mivaren.collpay.models.FcmResponseModel;
import com.mivaren.collpay.models.LeftMenu;
import com.mivaren.collpay.models.ManagerExpenseCount;
import com.mivaren.collpay.models.RegisterDeviceToken;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.google.android.material.navigation.NavigationView;
import com.microsoft.aad.adal.AuthenticationContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Navigation extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener {

    private static final String TAG = "NavigationActivity";
    /**
     * Tag given to the landing fragment when the back key returns to it.
     */
    private static final String FRAGMENT_LANDING = "0";
    /**
     * Title passed for Home; replaceFragment shows the notification action only when the title
     * equals this text (ignoring case), and the same text becomes the fragment tag and the toolbar
     * title.
     */
    private static final String FRAGMENT_DASHBOARD_LANDING = "dashboard";
    /**
     * Tag looked up by removeFeedbackFragment before each new fragment is swapped in.
     */
    private static final String FRAGMENT_FEEDBACK = "3";
    /**
     * Content view that is scaled and shifted while the drawer slides.
     */
    private View contentView;
    Toolbar toolbar;
    ListView drawerList;
    private LeftMenuAdapter menuAdapter;
    private List<LeftMenu> menuItems;
    DrawerLayout drawerLayout;
    /**
     * Set in onCreateOptionsMenu; null until the options menu exists.
     */
    private MenuItem notificationItem;
    /**
     * Read from the "DATA" extra; 1 to 4 pick the first fragment in loadFragmentForIndex, and 0
     * (the value when the extra is absent) or any other number loads none.
     */
    int fragmentIndex = 0;
    /**
     * Flips on each drawer state change while settings are pending, so only every other change
     * closes the drawer and shows the toast.
     */
    private boolean settingsWarningShown = false;
    /**
     * Pending approval count kept until the Approve Expenses row exists; -1 is the no-count value
     * every row is built with, and a server count of 0 is stored as -1.
     */
    private int approveCount = -1;

    private void setVersionText() {
        TextView tvVersion = findViewById(R.id.tvVersion);
        String prefix = "Version ";
        tvVersion.setText(String.format("%s%s", prefix, getExpenseApp().getVersionName()));
    }

    /**
     * Parses the HTML with the legacy mode flag on API 24 and later, and with the older
     * one-argument overload below that.
     */
    public static Spanned toSpanned(String htmlDescription) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlDescription, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlDescription);
        }
    }

    /**
     * Fetches the manager's pending expense count; success goes to handleManagerExpenseCount,
     * failure to handleLogoutError, which logs, reports to the app and dismisses any progress
     * dialog.
     */
    private void loadManagerExpenseCount() {
        ExpenseApi apiService = RetrofitClient.createApi(this);
        RegisterDeviceToken requestBody = new RegisterDeviceToken();
        requestBody.setsIMEI(ExpenseUtils.getAndroidId(this));
        requestBody.setMivaren_AppID(1001);

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the handlers may touch the adapter and views.
        disposables.add(apiService.getPendingExpenseCount().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleManagerExpenseCount,
                        this::handleLogoutError));

    }


    /**
     * Called with the unregister result; on a server error it shows the message and leaves the
     * session as it is, otherwise it clears local sign-in state and returns to the login screen.
     */
    private void handleLogoutResponse(FcmResponseModel response) {
        ExpenseUtils.dismissProgressDialog();
        Log.d(TAG, "handleLogout(): has error: " + response.isHasError());
        Log.d(TAG, "handleLogout(): message: " + response.getMessage());

        if (response.isHasError()) {
            showMessage(response.getMessage());
        } else {
            // Empties the ADAL token cache for the app's authority string.
            AuthenticationContext glue = new AuthenticationContext(this, getString(R.string.authority), true);

            glue.getCache().removeAll();
            // clear cookies

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

            // Cancels every notification this app has posted.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
            sessionManager.setAccessToken("");

             // Finishing after starting LoginActivity takes this screen off the back stack, so
             // back from login does not return here.
             Intent intent = new Intent(this, LoginActivity.class);
             startActivity(intent);
            finish();

        }
    }

    /**
     * Error path for both the logout and the approval count requests: logs, passes the error to
     * the app's handler and dismisses the progress dialog if one is up.
     */
    private void handleLogoutError(Throwable error) {
        Log.e(TAG, "handleLogoutError(): " + error.getMessage(), error);
        getExpenseApp().handleError(error);
        ExpenseUtils.dismissProgressDialog();
    }

    /**
     * Applies the count only when the response has no error. Row 2 holds Approve Expenses only
     * after addApproveMenuItem has run; before that it is Notifications, so the count is stashed
     * in approveCount instead. E.g. a result of 5 with the row present sets that row's count to 5;
     * a result of 0 is set as -1.
     */
    private void handleManagerExpenseCount(ManagerExpenseCount response) {
        Log.d(TAG, "handleManagerExpenseCount(): " + response.isHasError());
        Log.d(TAG, "handleManagerExpenseCount(): " + response.getMessage());
        Log.d(TAG, "handleManagerExpenseCount(): " + response.getResult());

        if (!response.isHasError()) {
            int count = response.getResult();
            if (count == 0) {
                count = -1;
            }

            String item2 = menuItems.get(2).getTitle();
            String approve = getString(R.string.approve_expenses);
            if (item2.equalsIgnoreCase(approve)) {
                menuItems.get(2).setCount(count);
                // Makes the list redraw with the new count.
                menuAdapter.notifyDataSetChanged();
            } else {
                approveCount = count;
            }
        }


    }

    /**
     * Maps fragmentIndex to the first fragment: 1 is the landing screen with the logo title, 2 the
     * expense history tabs, 3 default settings and 4 approve expenses; the last three get a plain
     * text title. Fragments here are added without a tag, and any other value commits nothing.
     */
    private void loadFragmentForIndex() {
        if(fragmentIndex==1) {
            {
                setTitleLogo();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new FragLanding();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();


            }
        }
       if (fragmentIndex == 2) {
            {
                toolbar.setTitle(R.string.ExpenseHistory);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment fragment = new FragExpenseHistoryTabs();
                ft.replace(R.id.content_frame, fragment);
                ft.commit();


            }
        }
        if (fragmentIndex == 3) {
            toolbar.setTitle(R.string.FragSetting);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new DefaultSettingsFragment();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();

        }

        if (fragmentIndex == 4) {
            toolbar.setTitle(R.string.approve_expenses);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new ApproveExpenseFragment();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();


        }

    }

    /**
     * Unregisters this device, sending its Android ID and app ID 1001; handleLogoutResponse and
     * handleLogoutError each dismiss the progress dialog shown by showLogoutDialog.
     */
    private void requestLogout() {
        ExpenseApi apiService = RetrofitClient.createApi(this);
        RegisterDeviceToken requestBody = new RegisterDeviceToken();
        requestBody.setsIMEI(ExpenseUtils.getAndroidId(this));
        requestBody.setMivaren_AppID(1001);

        disposables.add(apiService.unregisterDevice(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleLogoutResponse,
                        this::handleLogoutError));
    }

    /**
     * Builds the seven fixed rows in drawer order: Home, My Expenses, Notifications, Feedback,
     * Help, Settings, Logout, each with count -1. onItemClick switches on these titles, so the
     * string resources must match its case labels exactly. Must run before the adapter is created
     * in onCreate.
     */
    private void buildLeftMenu() {
        menuItems = new ArrayList<>();
        LeftMenu menu = new LeftMenu(R.drawable.ic_home, getString(R.string.menu_home), -1);
        LeftMenu menu1 = new LeftMenu(R.drawable.ic_expense, getString(R.string.menu_my_expenses), -1);
        LeftMenu menu3 = new LeftMenu(R.drawable.ic_notification_1, getString(R.string.menu_notifications), -1);
        LeftMenu menu4 = new LeftMenu(R.drawable.ic_feedback, getString(R.string.menu_feedback), -1);
        LeftMenu menu5 = new LeftMenu(R.drawable.ic_help, getString(R.string.menu_help), -1);
        LeftMenu menu6 = new LeftMenu(R.drawable.ic_settings, getString(R.string.menu_settings), -1);
        LeftMenu menu7 = new LeftMenu(R.drawable.ic_logout, getString(R.string.menu_logout), -1);


        menuItems.add(menu);
        menuItems.add(menu1);

        menuItems.add(menu3);
        menuItems.add(menu4);
        menuItems.add(menu5);
        menuItems.add(menu6);
        menuItems.add(menu7);


    }

    /**
     * Calls made before onCreateOptionsMenu stores the item are ignored.
     */
    public void setNotificationVisible(boolean visible) {
        if (notificationItem != null) {
            notificationItem.setVisible(visible);
        }
    }


    /**
     * Confirming shows a progress dialog and starts the logout request; cancelling only dismisses
     * the dialog.
     */
    public void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.sLogoutMsg)
                .setPositiveButton("LOG OUT", (dialog, which) -> {
                    ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
                    requestLogout();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Drawer taps go through the ListView's onItemClick; NavigationView selections are accepted
     * here without any action.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return true;
    }

    /**
     * Removes the fragment tagged FRAGMENT_FEEDBACK and pops the top back stack entry; with no
     * such fragment nothing happens.
     */
    public void removeFeedbackFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FEEDBACK);
        if (f != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(f)
                    .commit();


            getSupportFragmentManager().popBackStack();

            Log.d(TAG, "Feedback fragment removed...");
        }
    }

    /**
     * Closes an open drawer first. Otherwise the landing fragment finishes the activity, settings
     * with defaults still pending keep the user there with a toast, and any other fragment is
     * replaced by the landing fragment with the logo title and the notification action shown
     * again. super is not called, so the system never pops the back stack from here.
     */
    @Override
    public void onBackPressed() {
        getSupportFragmentManager().findFragmentByTag(FRAGMENT_FEEDBACK);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment frag1 = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (frag1 instanceof FragLanding) {
                finish();
            } else if (frag1 instanceof DefaultSettingsFragment) {
                SessionManager session = SessionManager.getInstance(getApplicationContext());
                if (session.isDefaultSettingsPending()) {
                    CommonUtils.showToast(getApplicationContext(), "Please update your settings to continue");
                } else {
                    setTitleLogo();
                    setNotificationVisible(true);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, new FragLanding(), FRAGMENT_LANDING);
                    ft.commit();
                }
            } else {
                setTitleLogo();
                setNotificationVisible(true);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, new FragLanding(), FRAGMENT_LANDING);
                ft.commit();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title feature and full-screen flags are set before super.onCreate and
        // setContentView, since window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        toolbar = findViewById(R.id.toolbar);
        drawerList = findViewById(R.id.listView);


        setSupportActionBar(toolbar);


        toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));

        setVersionText();


        // The rows must exist before the adapter wraps the list.
        buildLeftMenu();
        menuAdapter = new LeftMenuAdapter(this, menuItems);
        drawerList.setAdapter(menuAdapter);
        drawerList.setOnItemClickListener(this);


        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // With no extras fragmentIndex stays 0, and with extras but no "DATA" key getInt also
        // gives 0, so no fragment loads in either case.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            fragmentIndex = bundle.getInt("DATA");
        }
        String userName = SessionManager.getInstance(getApplicationContext()).getUserName();
        TextView tvWelcome = findViewById(R.id.appCompatTextView);
        if (userName != null) {
            tvWelcome.setText(userName);
        }


        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer state; syncState sets its
        // initial look.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        contentView = findViewById(R.id.content);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A transparent scrim keeps the scaled content fully visible beside the open drawer.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shrinks the content from scale 1.0 to 0.9 as the drawer opens and shifts it
                // right by the drawer's visible width minus half the width lost to scaling. E.g.
                // drawer 300 px, content 1000 px, offset 0.5: scale 0.95, translation 150 - 25 =
                // 125 px; fully open: scale 0.9, translation 300 - 50 = 250 px.
                float slideX = drawerView.getWidth() * slideOffset;

                // Scale the View, so it resizes as the drawer closes [1.0 --> 0.9]
                float scaleOffset = slideOffset * (1 - 0.9f);
                float scale = 1 - scaleOffset;
                contentView.setScaleX(scale);
                contentView.setScaleY(scale);

                // Translate the View, accounting for the scaled width
                contentView.setTranslationX(slideX - contentView.getWidth() * scaleOffset / 2);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            // Acts only while the settings fragment is shown and default settings are pending;
            // other fragments leave the drawer free.
            @Override
            public void onDrawerStateChanged(int newState) {
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (frag instanceof DefaultSettingsFragment) {
                    SessionManager session = SessionManager.getInstance(getApplicationContext());
                    if (session.isDefaultSettingsPending()) {
                        // keep the drawer closed until the settings are updated
                        if (settingsWarningShown) {
                            settingsWarningShown = false;
                        } else {
                            settingsWarningShown = true;
                            drawerLayout.closeDrawer(GravityCompat.START);
                            CommonUtils.showToast(getApplicationContext(), "Please update your settings to continue");
                        }
                    }
                }
            }
        });
        Log.e(TAG, "onCreate(): Fragment to load: " + fragmentIndex);
        // Runs after the toolbar and drawer are set up because it sets the toolbar title.
        loadFragmentForIndex();


        getExpenseApp().registerActivity(this);
    }

    /**
     * Keeps the notification action so setNotificationVisible can toggle it later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);


        // find the notification menu item
        notificationItem = menu.findItem(R.id.action_notification);

        // always set return to true so that menu items are shown
        return true;
    }


    /**
     * Closes the drawer, then picks a fragment and title by the tapped row's title. Feedback
     * starts FeedbackActivity with isForce false and Logout opens the confirm dialog; both return
     * without replacing anything. A title matching no case leaves both null, so nothing is
     * replaced.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String mTitle = null;
        Fragment fragment = null;
        drawerLayout.closeDrawer(GravityCompat.START);
        String title = menuItems.get(position).getTitle();
        switch (title) {
            case "Home":
                // Home uses the dashboard constant as its title so replaceFragment shows the
                // notification action.
                mTitle = FRAGMENT_DASHBOARD_LANDING;
                fragment = new FragLanding();
                break;
            case "My Expenses":
                mTitle = getString(R.string.expense_reports);
                fragment = new FragExpenseListTabs();
                break;
            case "Settings":
                mTitle = getString(R.string.FragSetting);
                fragment = new DefaultSettingsFragment();
                break;
            case "Help":
                mTitle = getString(R.string.help);
                fragment = new HelpFragment();
                break;
            case "Feedback":
                Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                intent.putExtra("isForce", false);
                startActivity(intent);
                return;
            case "Notifications":
                mTitle = getString(R.string.notifications);
                fragment = new NotificationContainerFragment();
                break;
            case "Approve Expenses":
                mTitle = getString(R.string.approve_expenses);
                fragment = new ApproveExpenseFragment();
                break;
            case "Logout":
                showLogoutDialog();
                return;


        }
        if (mTitle != null && fragment != null) {
            replaceFragment(mTitle, fragment);
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar notification action opens the notifications fragment; the call still falls
        // through to super.
        if (id == R.id.action_notification) {
            replaceFragment(getString(R.string.notifications), new NotificationContainerFragment());
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval count each time the screen comes back to the front.
        loadManagerExpenseCount();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending requests so no handler runs on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }


    /**
     * The title is also the fragment tag and the toolbar title. If a fragment with that tag is
     * already in the manager, the call only updates the notification action. Otherwise it drops
     * the feedback fragment, waits 280 ms and swaps in the new fragment unless the activity is
     * finishing by then.
     */
    public void replaceFragment(String title, Fragment newFragment) {
        setNotificationVisible(title.equalsIgnoreCase(FRAGMENT_DASHBOARD_LANDING));

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(title);
        if (fragment == null) {
            removeFeedbackFragment();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        Log.e(TAG, "replaceFragment(): Activity is finished. Returning...");
                        return;
                    }
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, newFragment, title);
                    // Allows the commit even if the activity state was saved during the delay.
                    ft.commitAllowingStateLoss();
                    toolbar.setTitle(title);
                }
            }, 280);
        }
    }


    /**
     * Bold two-colour title, green then black, parsed through toSpanned.
     */
    public void setTitleLogo() {
        toolbar.setTitle(toSpanned("<b><font color=#04a339>COLL</font><font color=#000000>PAY</font></b>"));
    }

    /**
     * Inserts the Approve Expenses row at index 2 unless it is already there, so repeat calls add
     * no duplicate. The row carries the stashed approveCount, pushes Notifications and the later
     * rows down one, and gets a new adapter so the list shows it.
     */
    public void addApproveMenuItem() {
            String item2 = menuItems.get(2).getTitle();
            String approve = getString(R.string.approve_expenses);
            if (!item2.equalsIgnoreCase(approve)) {

                LeftMenu menu22 = new LeftMenu(R.drawable.ic_slidemenu_manager_approve, approve, approveCount);
                menuItems.add(2,menu22);

                menuAdapter = new LeftMenuAdapter(this, menuItems);
                drawerList.setAdapter(menuAdapter);

            }

    }
}
