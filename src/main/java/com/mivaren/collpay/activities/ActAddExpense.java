/*
 * Shows a screen for adding expense items, with a header holding back and PDF buttons, the chosen
 * date and manager name, and six tabs that each page to a FormListFragment for one expense
 * category. onCreate binds the views, builds the pager adapter, links the tabs to it, and then
 * dresses the tabs and the header. The tabs must exist before setupTabs runs. The adapter's
 * getItem gives each page a Bundle that combines this activity's voucherId and expenseStatus
 * fields with intent extras, so those two fields feed every page. The system back action and the
 * header back button both simply finish the activity.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.fragments.FormListFragment;
import com.mivaren.collpay.viewCustoms.MyTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActAddExpense extends AppCompatActivity implements View.OnClickListener
{
    private ImageView backButton;
    private ImageView pdfButton;
    private MyTextView headerText;

    /**
     * Last tab position reported by the selection listener; only onTabSelected sets it, and it
     * starts at 0.
     */
    int tabPosition;
    /**
     * Default to empty strings so pages get an empty string rather than null when the launching
     * intent lacks these extras; onCreate overwrites them when the extras are present.
     */
    private String voucherId = "";
    private String expenseStatus = "";

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are not private because the binding
     * class assigns them directly.
     */
    @BindView(R.id.txtExpDate)
    MyTextView txtExpDate;

    @BindView(R.id.txtExpManagerName)
    MyTextView txtExpManagerName;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Makes the PDF button visible and sends clicks on both header buttons to onClick, which tells
     * them apart by view id.
     */
    private void setupHeader()
    {
        backButton = findViewById(R.id.btnBack);
        headerText = findViewById(R.id.tvHeader);
        pdfButton = findViewById(R.id.btnPDF);
        pdfButton.setVisibility(View.VISIBLE);

        headerText.setText(R.string.add_expense_item);

        backButton.setOnClickListener(this);
        pdfButton.setOnClickListener(this);
    }

    /**
     * Replaces the content of each of the six tabs with an inflated custom_tab view that carries a
     * label, the semibold font and a top icon. getTabAt(0..5) returns tabs that
     * tabLayout.setupWithViewPager created from the adapter's six pages, so this must run after
     * that call. With fewer pages, a getTabAt call would return null and setCustomView would
     * throw.
     */
    private void setupTabs()
    {
        // One Typeface is loaded from assets and shared by all six tab views.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro_Semibold.otf");

        // Inflated with a null parent, so the root of custom_tab must itself be a MyTextView for
        // this cast to succeed.
        MyTextView tab1 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab1.setText(R.string.airfare);
        tab1.setGravity(Gravity.CENTER);
        tab1.setTypeface(font);
        tab1.setTextSize(15);
        tab1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_airfare_updated, 0, 0);
        // Tab order here must match the page order in getItem: position 0 is airfare here and "Air
        // Travel Related" there.
        tabLayout.getTabAt(0).setCustomView(tab1);

        MyTextView tab2 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab2.setText(R.string.hotel);
        tab2.setGravity(Gravity.CENTER);
        tab2.setTypeface(font);
        tab2.setTextSize(15);
        tab2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_hotel_updated, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tab2);

        MyTextView tab3 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab3.setText(R.string.it_charges);
        tab3.setGravity(Gravity.CENTER);
        tab3.setTypeface(font);
        tab3.setTextSize(15);
        tab3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_ittelephone_updated, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tab3);

        MyTextView tab4 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab4.setText(R.string.meals);
        tab4.setGravity(Gravity.CENTER);
        tab4.setTypeface(font);
        tab4.setTextSize(15);
        tab4.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_meals_updated, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tab4);

        MyTextView tab5 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab5.setText(R.string.transportation);
        tab5.setGravity(Gravity.CENTER);
        tab5.setTypeface(font);
        tab5.setTextSize(15);
        tab5.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_misctransport_updated, 0, 0);
        tabLayout.getTabAt(4).setCustomView(tab5);

        MyTextView tab6 = (MyTextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab6.setText(R.string.others);
        tab6.setGravity(Gravity.CENTER);
        tab6.setTypeface(font);
        tab6.setTextSize(15);
        tab6.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_green_others_updated, 0, 0);
        tabLayout.getTabAt(5).setCustomView(tab6);

    }

    /**
     * Registers six placeholder fragments with titles. The adapter uses this list only for
     * getCount, which gives 6, and for getPageTitle; getItem builds its own configured fragments
     * instead.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        ExpensePagerAdapter adapter = new ExpensePagerAdapter(getSupportFragmentManager());

        FormListFragment one = new FormListFragment();
        adapter.addFragment(one, "ONE");

        FormListFragment two = new FormListFragment();
        adapter.addFragment(two, "TWO");

        FormListFragment three = new FormListFragment();
        adapter.addFragment(three, "THREE");

        FormListFragment four = new FormListFragment();
        adapter.addFragment(four, "FOUR");

        FormListFragment five = new FormListFragment();
        adapter.addFragment(five, "FIVE");

        FormListFragment six = new FormListFragment();
        adapter.addFragment(six, "SIX");

        // ViewPager keeps this many pages on each side of the current one. With six pages, a limit
        // of 5 keeps every page alive from any position; for example, from page 0 the pages 1 to 5
        // are all within range.
        viewPager.setOffscreenPageLimit(5);
        // Set before tabLayout.setupWithViewPager in onCreate, which reads the page count and
        // titles from this adapter to create the tabs.
        viewPager.setAdapter(adapter);
    }

    /**
     * Ends the activity directly, the same as the header back button.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }

    /**
     * Pager adapter that pairs a fragment list with a title list; index i in both lists refers to
     * the same page.
     */
    class ExpensePagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ExpensePagerAdapter(FragmentManager manager)
        {
            super(manager);
        }

        @Override
        public int getCount()
        {
            // Returns six after setupViewPager, which limits the positions getItem is asked for to
            // 0..5.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Throws IndexOutOfBoundsException for a position that has no added title.
            return titles.get(position);
        }

        /**
         * Creates the fragment for a page; FragmentPagerAdapter calls this only when the
         * FragmentManager has no fragment for that position yet. Every case sets the same argument
         * keys and differs only in the int "key" and EXP_TYPE_NAME, with positions 0 to 5 mapping
         * to keys 2, 3, 6, 1, 4, 5. serverDate and managerName are copied from the launching
         * intent, while VOUCHER_ID and expenseStatus come from this activity's fields at the
         * moment of the call.
         */
        @Override
        public Fragment getItem(int position)
        {
            // Stays null for any position outside 0..5, which reaches the default branch.
            Fragment fragment = null;
            Bundle args = new Bundle();
            // "key" is the expense type id passed to the form list
            switch (position)
            {
                case 0:
                    fragment = new FormListFragment();
                    String expenseTypeName;
                    Log.d("fragformlist0", "" + position);

                    expenseTypeName = "Air Travel Related";
                    args.putInt("key", 2);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    // Read from the intent on each call; getStringExtra yields null when the extra
                    // is absent.
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);

                    break;


                case 1:
                    Log.d("fragformlist1", "" + position);

                    expenseTypeName = "Hotel/Lodging";
                    fragment = new FormListFragment();
                    args.putInt("key", 3);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);
                    break;

                case 2:

                    Log.d("fragformlist2", "" + position);
                    expenseTypeName = "IT/Telephone Charges";
                    fragment = new FormListFragment();
                    args.putInt("key", 6);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);
                    break;

                case 3:

                    Log.d("fragformlist2", "" + position);

                    expenseTypeName = "Meals/Entertainment";
                    fragment = new FormListFragment();
                    args.putInt("key", 1);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);
                    break;
                case 4:

                    Log.d("fragformlist2", "" + position);

                    expenseTypeName = "Misc Transportation";
                    fragment = new FormListFragment();
                    args.putInt("key", 4);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);
                    break;

                case 5:

                    Log.d("fragformlist2", "" + position);

                    expenseTypeName = "Others";
                    fragment = new FormListFragment();
                    args.putInt("key", 5);
                    args.putString("VOUCHER_ID", voucherId);
                    args.putString("expenseStatus", expenseStatus);
                    args.putString("serverDate", getIntent().getStringExtra("serverDate"));
                    args.putString("managerName", getIntent().getStringExtra("managerName"));
                    args.putString("EXP_TYPE_NAME", expenseTypeName);
                    fragment.setArguments(args);
                    break;

                // Only logs, so the method returns null for this position.
                default:
                    Log.d("fragformlist0def", "" + position);
            }

            return fragment;
        }

        /**
         * Appends to both lists together so that fragment and title indices stay aligned.
         */
        public void addFragment(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Handles clicks from the two header buttons wired in setupHeader; clicks from any other view
     * are ignored.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnBack)
        {
            finish();
        }
        else if (v.getId() == R.id.btnPDF)
        {
            // Opens ActPDFView without extras and leaves this activity on the back stack.
            Intent intent = new Intent(ActAddExpense.this, ActPDFView.class);
            startActivity(intent);
        }
    }

    /**
     * Order matters here. Views are bound before use, the adapter is set before setupWithViewPager
     * creates the tabs, and setupTabs runs only after those tabs exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_act_add_expensetry);
        ButterKnife.bind(this);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Voucher id and status are read after the adapter is set, which works because getItem
        // reads these fields when it builds a page, not when the adapter is created.
        if (getIntent().hasExtra("VOUCHER_ID"))
        {
            voucherId = getIntent().getStringExtra("VOUCHER_ID");
        }

        if (getIntent().hasExtra("expenseStatus"))
        {
            expenseStatus = getIntent().getStringExtra("expenseStatus");
        }

        Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();

        // Records the selected tab position; unselect and reselect need no handling.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                tabPosition = tab.getPosition();
            }
        });

        setupTabs();

        setupHeader();

        // set names and dates
        String serverDate = getIntent().getStringExtra("serverDate");
        // The date and manager name come from extras; a missing extra gives null, which setText
        // shows as empty text.
        String selectedExpDate = getIntent().getStringExtra("selectedDate");
        txtExpDate.setText(selectedExpDate);

        String managerName = getIntent().getStringExtra("managerName");
        txtExpManagerName.setText(managerName);

    }
}
