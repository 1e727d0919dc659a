/*
 * Lets the user type attendee names, shows them in a grid, and stores every added name through
 * SessionManager, from which loadSavedNames reads them back. onCreate binds the views and loads
 * the stored names into the attendees list behind the grid adapter. addNameFromInput puts each new
 * name at the front of that same list and writes it back to the stored set. The Add Attendees
 * button only closes the screen.
 */
package com.mivaren.collpay.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AttendeeGridAdapter;
import com.mivaren.collpay.models.AddName;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.viewCustoms.MyButton;
import com.mivaren.collpay.viewCustoms.MyEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ActAddName extends Activity implements View.OnClickListener
{

    private MyEditText nameInput;
    private MyButton addButton;
    private GridView namesGrid;
    private MyButton addAttendeesButton;

    private AttendeeGridAdapter namesAdapter;
    private ArrayList<String> savedNames;

    /**
     * Backing list shared with namesAdapter; every change must be followed by notifyDataSetChanged
     * before it shows in the grid.
     */
    private ArrayList<AddName> attendees = new ArrayList<>();

    public ActAddName()
    {
        new HashSet<>();
    }

    /**
     * Blank or whitespace-only input shows a toast and changes nothing.
     */
    private void addNameFromInput()
    {
        if (nameInput.getText().toString().trim().equalsIgnoreCase(""))
        {
            CommonUtils.showToast(getApplicationContext(), "Please enter name to add");
        }
        else
        {
            AddName name = new AddName();
            name.attendeesName = nameInput.getText().toString().trim();

            // Inserted at index 0 so the newest name appears first in the grid.
            attendees.add(0, name);
            namesAdapter.notifyDataSetChanged();

            // A null stored set is replaced with a new empty one. Either way the trimmed name is
            // added and the whole set is saved. The Set ignores a name it already holds, while the
            // grid list may hold the same name twice.
            Set<String> set = SessionManager.getInstance(getApplicationContext()).getNames();
            if (set != null)
            {
                set.add(nameInput.getText().toString().trim());
            }
            else
            {
                set = new HashSet<>();
            }
            set.add(nameInput.getText().toString().trim());
            SessionManager.getInstance(getApplicationContext()).setNames(set);

            // Clearing the field afterwards lets the next name be typed without deleting the last
            // one.
            nameInput.setText("");
        }
    }

    private void bindViews()
    {
        nameInput = findViewById(R.id.etName);
        addButton = findViewById(R.id.btnAdd);
        namesGrid = findViewById(R.id.gridViewNames);
        addAttendeesButton = findViewById(R.id.btnAddAttendees);

        addButton.setOnClickListener(this);
        addAttendeesButton.setOnClickListener(this);
    }

    /**
     * Stored names are loaded in the set's own iteration order, each with id "0". The adapter is
     * created here, after bindViews, because it is attached to namesGrid.
     */
    private void loadSavedNames()
    {
        Set<String> names = SessionManager.getInstance(getApplicationContext()).getNames();

        savedNames = new ArrayList<>();

        if(names != null)
        {
            savedNames.addAll(names);
        }

        for (int i = 0; i < savedNames.size() ; i++)
        {
            AddName addName = new AddName();
            addName.id = "0";
            addName.attendeesName = savedNames.get(i).toString().trim();
            attendees.add(addName);
        }

        namesAdapter = new AttendeeGridAdapter(getApplicationContext(), attendees);
        namesGrid.setAdapter(namesAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_name);
        bindViews();
        loadSavedNames();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view)
    {
        // Compares the view instance, not its id, against the buttons that bindViews stored.
        if (view == addButton)
        {
            addNameFromInput();
        }
        else if (view == addAttendeesButton)
        {
            finish();
        }
    }
}
