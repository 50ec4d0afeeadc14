/*
 * Reads a package name typed by the user and, on a button tap, fetches that package's signature
 * through ApkUtils and shows it. onCreate calls init_view, which binds the widgets that get_sign
 * later reads and writes. Each button maps to one SIGN_TYPE.
 */
package com.tordaro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hnxk.shdzz.mi.R;
import com.tordaro.utils.ApkUtils;

public class GetSignatureActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "SignatureActivity_xyz";
    Button get_sign_btn, get_SHA_sign_btn;
    EditText package_name_et;
    TextView get_sign_result_tv;

    /**
     * Picks the lookup: NORMAL uses getAppSignature, and SHA uses the first entry of
     * getCertificateSignaturesSHA.
     */
    public enum SIGN_TYPE{
        NORMAL, SHA
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_signature);

        init_view();
    }

    void init_view() {
        get_sign_btn = findViewById(R.id.get_sign_btn);
        get_sign_btn.setOnClickListener(this);
        get_SHA_sign_btn = findViewById(R.id.get_SHA_sign_btn);
        get_SHA_sign_btn.setOnClickListener(this);
        

        package_name_et = findViewById(R.id.package_name_et);
        get_sign_result_tv = findViewById(R.id.get_sign_result_tv);
    }

    void get_sign(SIGN_TYPE type){
        String package_name = package_name_et.getText().toString().trim();
        // The name is trimmed, and names of three characters or fewer are ignored, so the previous
        // result stays on screen.
        if(package_name.length() >3) {
            // Appending to an empty string turns a null result into the text "null" before it
            // reaches setText.
            String appSignature = "";
            if(type == SIGN_TYPE.NORMAL){
                appSignature += ApkUtils.getAppSignature(this, package_name);
            } else {
                appSignature += ApkUtils.getCertificateSignaturesSHA(this, package_name)[0];
            }
            Log.d(TAG, "appSignature.length() ==> " + appSignature.length());
            Log.d(TAG, "appSignature ==> " + appSignature);
            get_sign_result_tv.setText(appSignature);
        }
    }

    @Override
    public void onClick(View v) {
        // A click whose id matches neither button does nothing.
        switch (v.getId()){
            case R.id.get_sign_btn:
                get_sign(SIGN_TYPE.NORMAL);
                break;
            case R.id.get_SHA_sign_btn:
                get_sign(SIGN_TYPE.SHA);
                break;
        }
    }
}
