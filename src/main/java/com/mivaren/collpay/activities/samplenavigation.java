package com.mivaren.collpay.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.mivaren.collpay.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Navigation drawer that shrinks and shifts the content beside it instead of covering it.
 */
public class samplenavigation extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private TextView label;
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samplenavigation);

        // Find views
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        toolbar = findViewById(R.id.toolbar);
        label = findViewById(R.id.label);
        content = findViewById(R.id.content);

        // Initialize the toolbar drawer icon.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
            }
        });

        // Remove scrim (dark) overlay which is rendered on top of the content.
        drawerLayout.setScrimColor(0);
        // Add listener to manually shrink the content view.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // This method is called when the drawer is slid.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Show the label only while the drawer is out.
                label.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
                // Scale the View based on current slide offset
                final float diff = content.getWidth() * (0.100000024f * slideOffset) / 2.0f;
                final float offset = drawerView.getWidth() * slideOffset - diff;
                content.setScaleX(1 - 0.100000024f * slideOffset);
                content.setScaleY(1 - 0.100000024f * slideOffset);
                content.setTranslationX(offset);
            }
            @Override
            public void onDrawerClosed(View drawerView) {
                // Hides the label again.
                label.setVisibility(View.GONE);
            }
        });
    }


}
