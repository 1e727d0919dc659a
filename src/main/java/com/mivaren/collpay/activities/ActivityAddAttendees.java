/*
 * Lets the user pick attendees from a list loaded from the server and returns their names to the
 * caller. onCreate reads the names already chosen from the attendeesName extra, wires the add icon
 * and the confirm button, then calls loadAttendees. The result arrives in onAttendeesLoaded, which
 * rebuilds the list and marks matching names as selected. Adding a typed name sends it to the
 * server and, on success, reloads the whole list. Each request shows a progress dialog that its
 * handler closes in a finally block, and all subscriptions live in one CompositeDisposable cleared
 * in onDestroy.
 */
package com.mivaren.collpay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivaren.collpay.R;
import com.mivaren.collpay.adapters.AddAttendeesAdapter;
import com.mivaren.collpay.api.ExpenseApi;
import com.mivaren.collpay.api.RetrofitClient;
import com.mivaren.collpay.models.Attendees;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBooleanAll;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.utility.AttendeeSelectionListener;
import com.mivaren.collpay.utility.CommonUtils;
import com.mivaren.collpay.utility.ExpenseUtils;
import com.mivaren.collpay.utility.SessionManager;
import com.mivaren.collpay.viewCustoms.MyEditText;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ActivityAddAttendees extends AppCompatActivity implements AttendeeSelectionListener {

    @BindView(R.id.mvAddAttendees)
    AppCompatImageView mvAddAttendees;

    @BindView(R.id.et_add_attendees)
    MyEditText etAddAttendees;

    @BindView(R.id.lv_attendees_list)
    ListView AttendeesListView;

    @BindView(R.id.btnAddAttendees)
    Button btnAddAttendees;

    private AddAttendeesAdapter attendeesAdapter;
    /**
     * Backing list handed to the adapter. Reloads clear and refill it in place, so the adapter
     * keeps the same list object.
     */
    private List<Attendees> attendees;
    /**
     * Names preselected by the caller; used only to mark items as selected when the list is built.
     */
    private LinkedList<String> selectedNames;
    /**
     * Holds every pending request so onDestroy can cancel them together and no callback reaches
     * the views after the activity is gone.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_attendees);
        ButterKnife.bind(this);

        attendees = new ArrayList<>();
        String attendeesName = getIntent().getStringExtra("attendeesName");
        Log.d("ActivityAddAttendees", "Selected attendees name: " +attendeesName);
        selectedNames = new LinkedList<>();
        if (attendeesName != null) {
            // Splits on a comma plus a space, the same separator the confirm button uses when
            // joining; e.g. "Ann, Bob" gives Ann and Bob.
            String[] attendeesArray = attendeesName.split(", ");
            if (attendeesArray != null) {
                selectedNames = new LinkedList<>(Arrays.asList(attendeesArray));
                Log.d("ActivityAddAttendees", "Selected attendees list size: " +selectedNames.size());
            }
        }

        mvAddAttendees.setOnClickListener(v -> {
            if (etAddAttendees.getText().toString().isEmpty()) {
                CommonUtils.showToast(this, getString(R.string.please_add_attendee_name));
            } else {
                addAttendeeByName(etAddAttendees.getText().toString());
            }
        });

        btnAddAttendees.setOnClickListener(view -> {

            // Joins the selected names, each followed by ", "; e.g. with Ann and Bob selected the
            // string becomes "Ann, Bob, ".
            boolean selected = false;
            String att_name = "";
            for (Attendees attendee : attendees) {
                if (attendee.isSelected()) {
                    selected = true;
                    att_name += attendee.getAttendeesName() + ", ";
                }
            }
            if (!selected) {
                CommonUtils.showToast(this, getString(R.string.select_atleast_one_attendee_to_add));
            } else {
                // Runs only when something was selected, so at least one trailing two-character
                // separator is there to cut, turning "Ann, Bob, " into "Ann, Bob".
                att_name = att_name.substring(0, att_name.length() - 2);
                Log.d("ActivityAddAttendees", "Selected attendees: " +att_name);
                Intent intent = new Intent();
                intent.putExtra("attendeesName",att_name);
                // Returns the joined names with result code 320, under the same extra key and
                // format this screen parses at start.
                setResult(320, intent);
                finish();
            }
        });

        loadAttendees();
    }

    private void addAttendeeByName(String name) {

        Log.d("ActivityAddAttendees", "Attendee name to add in list: " +name);
        // Compares without regard to case against the loaded list, so Ann and ann count as the
        // same attendee and no request is sent.
        boolean alreadyExist = false;
        for (Attendees attendee : attendees) {
            if (attendee.getAttendeesName().equalsIgnoreCase(name)) {
                alreadyExist = true;
                break;
            }
        }

        if (!alreadyExist) {

            ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
            ExpenseApi expenseApi = RetrofitClient.createApi(this);
            // subscribeOn runs the request on the io scheduler, and observeOn delivers onAddResult
            // or onAddError on the main thread, where views can be updated.
            disposables.add(
                    expenseApi.addAttendees(name)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(all -> onAddResult(all),e -> onAddError(e)));

        } else {
            CommonUtils.showToast(this,getString(R.string.attendee_already_exist));
        }
    }

    public void clickback(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        // Closes any progress dialog left open by a request that clear() above cancelled, since
        // that request never reaches its handler.
        ExpenseUtils.dismissProgressDialog();
        super.onDestroy();
    }

    private void loadAttendees() {
        ExpenseUtils.showProgressDialog(this, getString(R.string.loading));
        ExpenseApi expenseApi = RetrofitClient.createApi(this);
        disposables.add(
                expenseApi.getAttendees()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(array ->onAttendeesLoaded(array), e -> onLoadError(e)));
    }

    @Override
    public void refreshAttendees() {
        loadAttendees();
    }

    private void onLoadError(Throwable e) {
        try {
            Log.i("ActivityAddAttendees", e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException ? ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() + "" : String.valueOf(e));
            // When code() gives 401, the session is logged out. If e is another type, the code check
            // is skipped.
            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException && ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(this).logout(this);
                CommonUtils.showToast(this, "Token Expired");
            }
            // getMessage can return null. The NullPointerException this raises is caught below,
            // and the dialog still closes in finally.
            if (!e.getMessage().isEmpty()) {
                Log.e("ActivityAddAttendees", e.getMessage());
                CommonUtils.showToast(this, e.getMessage());
            }
        } catch (NumberFormatException | NullPointerException
                | ArrayIndexOutOfBoundsException ex) {
            Log.i("ActivityAddAttendees", ex.getMessage(), ex);
        } catch (Exception e1) {
            Log.i("ActivityAddAttendees", e1.getMessage(), e1);
        }
        finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }

    private void onAddError(Throwable e) {
        try {
            Log.i("exception", e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException ? ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() + "" : String.valueOf(e));
            // A 401 logs out the session here too, the same as in onLoadError.
            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException && ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SessionManager.getInstance(this).logout(this);
                CommonUtils.showToast(this, "Token Expired");
            }
            if (!e.getMessage().isEmpty()) {
                Log.i("exce11", e.getMessage());
                CommonUtils.showToast(this, e.getMessage());
            }
        } catch (NumberFormatException | NullPointerException
                | ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage());
        } catch (Exception e1) {
            Log.i("Exception e", e1.getMessage());
        }
        finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }

    private void onAttendeesLoaded(ResponseResultArray array ) {
        try {
            etAddAttendees.setText("");
            // hasError arrives as text, so only a value equal to false, ignoring case, fills the
            // list. Any other value leaves the list unchanged and only closes the dialog.
            if (array.getHasError().equalsIgnoreCase("false")) {
                Log.d("response", "" + array);
                Log.d("response", "" + SessionManager.getInstance(this).getUserData());
                array.getResult();
                // Cleared before refilling, so a reload after adding a name does not duplicate
                // entries.
                attendees.clear();
                for (Result result : array.getResult()) {
                    Attendees attendees1 = new Attendees();
                    attendees1.setAttendeesName(result.getattendees());
                    attendees1.setAttendeesId(result.getUserid());

                    // Selection is rebuilt on every load from the caller's names, matched against
                    // the trimmed server name.
                    if (selectedNames.contains(attendees1.getAttendeesName().trim())) {
                        attendees1.setSelected(true);
                    }

                    attendees.add(attendees1);
                }
                // The adapter is created on the first successful load and reused afterwards.
                // Because attendees is the same list object, invalidating it is enough to redraw.
                if (attendeesAdapter == null) {
                    attendeesAdapter = new AddAttendeesAdapter(this, attendees, this);
                    AttendeesListView.setAdapter(attendeesAdapter);
                } else {
                    attendeesAdapter.notifyDataSetInvalidated();
                }
            }
        } catch (NumberFormatException | NullPointerException
                | ArrayIndexOutOfBoundsException ex) {
            Log.e("ActivityAddAttendees", ex.getMessage(), ex);
        } catch (Exception e1) {
            Log.e("ActivityAddAttendees", e1.getMessage(), e1);
        }
        finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }
    private void onAddResult(ResponseResultBooleanAll all) {
        try {
            // Only a successful add triggers loadAttendees, which brings in the new name. An error
            // flag from the server just closes the dialog.
            if (!all.getHasError()) {
                Log.d("response", "" + all);
                loadAttendees();
            }
        } catch (NumberFormatException | NullPointerException
                | ArrayIndexOutOfBoundsException ex) {
            Log.i("Exception ex ", ex.getMessage().toString());
        } catch (Exception e) {
            Log.i("Exception e", e.getMessage().toString());
        }
        finally {
            ExpenseUtils.dismissProgressDialog();
        }
    }
}
