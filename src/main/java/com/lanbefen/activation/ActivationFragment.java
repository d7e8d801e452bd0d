/*
 * Runs the form for activating a new user. It reads the name, shop name, address, mobile number,
 * email and chosen state, plus a list of service codes from the checkboxes, and shows field errors
 * when the presenter asks for them. onCreateView builds the progress dialog, presenter and alert
 * helper, picks a user type from the current role, wires the buttons and checkboxes, and fetches
 * the state list when a network is present. Submitting asks the presenter to validate, and the
 * presenter then calls showConfirmDialog, whose Yes button sends the request. Results come back
 * through showFailureMessage or showErrorMessage, and both hide the progress dialog first.
 */
package com.lanbefen.activation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.model.StateItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;
import com.lanbefen.adapter.StateAdapter;

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.FormWithCheckBoxBinding;

import com.lanbefen.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivationFragment extends Fragment implements  ActivationView {

    FormWithCheckBoxBinding binding;
    ActivationPresenterContract presenter;
    AlertHelper errorHandler;
    NetworkUtils network = new NetworkUtils();
    /**
     * Service codes as strings, kept by the checkbox listeners. Ticking a box adds its code and
     * unticking removes it, so the order follows the order the boxes were ticked. The list is sent
     * as its toString form.
     */
    List<String> selectedServices;
    /**
     * Either "2" or "3", chosen in onCreateView from AppState.userRole and sent as UserTypeID.
     */
    String userType;
    View rootView;
    ProgressHelper progressView;
    /**
     * Zero means no state is chosen, and validateInputs rejects any value of zero or less. Picking
     * an item in the state dropdown sets it, and clearForm resets it.
     */
    Integer stateId = 0;

    @Override
    public String getEmail() {
        return binding.editTwo.getText().toString();
    }

    @Override
    public void showShopNameError() {
        binding.editFive.setError(String.format(Messages.enterFieldTemplate, "shop name"));
        binding.editFive.requestFocus();
    }

    /**
     * Reads the same field as getName but without trimming. submitActivation sends this value as
     * Name and the trimmed value as UserName.
     */
    public String getNameRaw() {
        return binding.editFour.getText().toString();
    }

    /**
     * Resets the name, address, mobile and state fields, leaves the email and shop name as they
     * are, and moves focus to the name field. Setting stateId back to 0 means validation again
     * demands a dropdown pick, even though the text is also cleared.
     */
    public void clearForm() {
        binding.editFour.requestFocus();
        binding.editFour.setText("");
        binding.editFour.setError(null);

        binding.editOne.setText("");
        binding.editOne.setError(null);

        binding.editThree.setText("");
        binding.editThree.setError(null);

        stateId = 0;

        binding.autoCompleteMember.setText("");
        binding.autoCompleteMember.setError(null);
    }

    @Override
    public String getAddress() {
        return binding.editOne.getText().toString().trim();
    }

    @Override
    public void showMobileError() {
        binding.editThree.setError(String.format(Messages.enterFieldTemplate, "a valid mobile number"));
        binding.editThree.requestFocus();
    }

    @Override
    public void hideLoading() {
        if (progressView != null){
            progressView.hide();
        }

    }

    @Override
    public void showErrorMessage(String s) {
        if (progressView != null){
            progressView.hide();
        }
        errorHandler.showAlert(s);
    }

    /**
     * Every decrypted activation response arrives here, whether it reports success or failure.
     */
    @Override
    public void showFailureMessage(String s) {
        if (progressView != null){
            progressView.hide();
        }
        errorHandler.showFailure(s);
        // When the text contains "mobile number already exist", only the mobile field is emptied
        // so the user can enter another number. Any other text clears the whole form through
        // clearForm.
        if (!s.contains("mobile number already exist")){
            clearForm();
        }
        else{
            binding.editThree.setText("");
        }
    }

    @Override
    public void showEmailError() {
        binding.editTwo.setError(String.format(Messages.enterFieldTemplate, "email"));
        binding.editTwo.requestFocus();
    }

    @Override
    public void showStateList(ArrayList<StateItem> states) {
        StateAdapter adapter = new StateAdapter(getActivity(),
                R.layout.adapter_autocomplete_text, states);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.autoCompleteMember.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        binding.autoCompleteMember.setThreshold(1);
    }

    @Override
    public String getName() {
        return binding.editFour.getText().toString().trim();
    }

    @Override
    public void showInvalidEmailError() {
        binding.editTwo.setError(String.format(Messages.enterFieldTemplate, "valid email"));
        binding.editTwo.requestFocus();
    }

    /**
     * Shows a dialog that cannot be cancelled and lists the entered name, address, mobile and
     * email. The No button and the close icon only dismiss it. Only the Yes button, with a network
     * present, starts submission.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_dialog);
        String details = String.format("Name: %s\nAddress: %s\nMobile No: %s\nEmail: %s",
                this.getName(), this.getAddress(), this.getMobileNo(), this.getEmail());
        text.setText(details);
        Button noBtn = dialog.findViewById(R.id.btnNo);

        Button yesBtn = dialog.findViewById(R.id.btn_dialog);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a toast is shown and the dialog stays open so the user can
                // press Yes again.
                boolean isNetAvaliable = network.isNetworkAvailable(getActivity());
                if (!isNetAvaliable) {
                    Toasty.error(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                } else {
                    progressView.show();
                    // String.valueOf on the list uses ArrayList.toString. For example, ticking the
                    // boxes with codes "1" and "2" sends "[1, 2]" as Services.
                    presenter.submitActivation(getNameRaw(), getMobileNo(), getAddress(),
                            String.valueOf(AppState.currentUserId), String.valueOf(selectedServices), getName());
                    String check = String.valueOf(selectedServices);
                    dialog.dismiss();
                }
            }
        });



        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public String getShopName() {
        return binding.editFive.getText().toString();
    }

    @Override
    public Integer getStateId() {
        return stateId;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation,container,false);
        rootView = binding.getRoot();

        progressView = new ProgressHelper(getActivity());
        presenter = new ActivationPresenter(this);
        errorHandler = new AlertHelper(getActivity());

        // Master distributors and admins get "2". Distributors and every other role get "3".
        if(!AppState.userRole.equals(UserRole.distributor)) {
            if (AppState.userRole.equals(UserRole.masterDistributor) || AppState.userRole.equals(UserRole.admin)) {
                userType = "2";
            } else {
                userType = "3";
            }
        } else {
            userType = "3";
        }

        // Starts validation through presenter.confirmSubmit, which opens the confirm dialog only
        // if every check passes. When offline, it shows a toast and does nothing else.
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNetAvaliable = network.isNetworkAvailable(getActivity());
                if(!isNetAvaliable){
                    Toasty.error(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT,true).show();
                }
                else {
                    presenter.confirmSubmit();
                }

            }
        });

        // Clears the form through clearForm.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearForm();
            }
        });

        // checkBoxSeven and checkBoxFive are the only boxes seeded from their starting state. If
        // the layout shows them ticked, "1" and "2" are already in the list before any click.
        selectedServices = new ArrayList<>();

        if (binding.checkBoxSeven.isChecked()) {
            selectedServices.add("1");
        }
        if (binding.checkBoxFive.isChecked()) {
            selectedServices.add("2");
        }
        // This box tracks its state, adding "0" when checked and removing it when unchecked.
        binding.checkBoxThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked  == true) {
                    selectedServices.add("0");
                } else {
                    selectedServices.remove("0");
                }

            }
        });
        // The remaining boxes react to clicks, adding their code when checked and removing it when unchecked.
        binding.checkBoxTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("15"); else selectedServices.remove("15");
            }
        });
        binding.checkBoxSeven.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("1"); else selectedServices.remove("1");
            }
        });
        binding.checkBoxFive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("2"); else selectedServices.remove("2");
            }
        });
        binding.checkBoxFour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("3"); else selectedServices.remove("3");
            }
        });
        binding.checkBoxEight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("4"); else selectedServices.remove("4");
            }
        });
        binding.checkBoxOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("16"); else selectedServices.remove("16");
            }
        });
        binding.checkBoxSix.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CompoundButton) v).isChecked()) selectedServices.add("14"); else selectedServices.remove("14");
            }
        });

        // stateId changes only when an item is picked from the dropdown. Typing text without
        // picking keeps the previous id.
        binding.autoCompleteMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                StateItem state = (StateItem) parent.getItemAtPosition(position);
                stateId = state.getId();
            }
        });

        // If the screen opens offline, the states are never fetched and the dropdown gets no
        // adapter.
        if (!network.isNetworkAvailable(getContext())){
            Toast.makeText(getContext(), Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        }
        else{
            presenter.fetchStates();
        }


        return rootView;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item plays the enter and exit transition, but the event is not consumed and
        // still goes to super.
        switch (item.getItemId()) {
            case android.R.id.home:

                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Clears the error popups on the name, address, mobile and state fields while the screen is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.editFour.setError(null);
        binding.editOne.setError(null);
        binding.editThree.setError(null);
        binding.autoCompleteMember.setError(null);
    }

    /**
     * Clears the same four error popups when the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        binding.editFour.setError(null);
        binding.editOne.setError(null);
        binding.editThree.setError(null);
        binding.autoCompleteMember.setError(null);
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public void showNameError() {
        binding.editFour.setError(String.format(Messages.enterFieldTemplate, "name"));
        binding.editFour.requestFocus();
    }

    @Override
    public void showStateError() {
        binding.autoCompleteMember.setError("Please select state");
        binding.autoCompleteMember.requestFocus();
    }

    @Override
    public void showAddressError() {
        binding.editOne.setError(String.format(Messages.enterFieldTemplate, "address"));
        binding.editOne.requestFocus();
    }

    @Override
    public String getMobileNo() {
        return binding.editThree.getText().toString().trim();
    }


}
