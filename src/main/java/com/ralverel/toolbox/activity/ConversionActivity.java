/*
 * Keeps four text fields showing one number in decimal, binary, octal and hex. Focus changes
 * record which field the user is editing. On each text change, onTextChanged converts that field's
 * text to a binary string and derives the other bases from it through RadixConverter. Because this
 * class watches all four fields, it detaches itself before writing results back and reattaches
 * afterward; otherwise each setText would start the conversion again. initActivity must run first,
 * since it fills edits and installs the listeners.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityConversionBinding;

import java.util.Objects;
import java.util.regex.Pattern;

import bits.BitUtils;
import strings.StringLookup;
import util.DialogUtils;
import tools.RadixConverter;

public class ConversionActivity extends BaseActivity<ActivityConversionBinding> implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The field that last gained focus; onTextChanged treats it as the input and the other three
     * fields as outputs.
     */
    private TextInputEditText focus;
    /**
     * All four fields in decimal, binary, octal, hex order, used to detach and reattach this
     * watcher together.
     */
    private TextInputEditText[] edits;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        edits=new TextInputEditText[]{binding.textInputEditText1,binding.textInputEditText2,binding.textInputEditText3,binding.textInputEditText4};
        for(EditText e:edits){
            e.setOnFocusChangeListener(this);
            e.addTextChangedListener(this);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String s = (String) item.getTitle();
        if(s.equals(StringLookup.lookup("")))
            DialogUtils.show(this,StringLookup.lookup(""), StringLookup.lookup(""));
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            // Looks up the same field by its id so that onTextChanged can compare it by identity
            // with the binding fields.
            focus=findViewById(v.getId());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence fs, int start, int before, int count) {
        // s, s1, s2 and s3 hold the decimal, binary, octal and hex text; any base that the taken
        // branch does not set stays empty.
        String s="",s1="",s2="",s3="";
        if(focus==binding.textInputEditText1){
            // 十进制转其他进制
            s=fs.toString();
            // Empty input clears the binary text. Text that fails the looked-up pattern sets
            // binary to a looked-up string, and the other bases are then derived from whatever s1
            // holds.
            if(s.length()==0)s1="";
            else if(!Pattern.compile(StringLookup.lookup("")).matcher(s).matches())s1=StringLookup.lookup("");
            else {
                double i = Double.parseDouble(s);
                // Splits the number into its integer part and its fraction: 6.625 gives 6 and
                // 0.625.
                double decimal = i % 1;
                {
                    String num2_out = "";
                    long num = (long) i;
                    // Repeated division by two prepends the remainders: 6 → 0, 3 → 1, 1 → 1 gives
                    // 110. An integer part of 0 leaves the string empty, and the looked-up text is
                    // used instead.
                    while (num > 0) {
                        num2_out = num % 2 + num2_out;
                        num = num / 2;
                    }
                    s1 = num2_out.length() == 0 ? StringLookup.lookup("") : num2_out;
                }
                String num8_out_d = "";
                {
                    // Each of the 48 doublings emits the next fraction bit: 0.625 → 1.25 gives 1,
                    // then 0.5 gives 0, then 1.0 gives 1, and the rest are zeros.
                    for (int i1 = 0; i1 < 48; i1++) {
                        decimal *= 2;
                        num8_out_d += (int) decimal;
                        decimal %= 1;
                    }
                    s1 += "" + num8_out_d;
                }
            }
            // Octal and hex are derived from the binary form, not from the decimal input.
            s2=RadixConverter.binaryToOctal(s1);
            s3=RadixConverter.binaryToHex(s1);
        }
        if(focus==binding.textInputEditText2){
            //二进制转其他进制
            s1=fs.toString();
            // Binary input goes to RadixConverter as typed, without the pattern check that the
            // other branches use.
            s=RadixConverter.binaryToDecimal(s1);
            s2=RadixConverter.binaryToOctal(s1);
            s3=RadixConverter.binaryToHex(s1);
        }
        if(focus==binding.textInputEditText3){
            // 八进制转其他进制
            s2=fs.toString();
            if(s2.length()==0)s1="";
            else if(!Pattern.compile(StringLookup.lookup("")).matcher(s2).matches())s1=StringLookup.lookup("");
            else {
                // Text before the looked-up separator is the integer part and text after it is the
                // fraction; with no separator, the fraction digits come from a looked-up string.
                int dot = s2.indexOf(StringLookup.lookup(""));
                char[] num8_in_ = {}, num8_in_d = {};
                if (dot < 0) {
                    num8_in_ = s2.toCharArray();
                    num8_in_d = StringLookup.lookup("").toCharArray();
                } else {
                    num8_in_ = s2.substring(0, dot).toCharArray();
                    num8_in_d = s2.substring(dot + 1, s2.length()).toCharArray();
                }
                String num8_out_ = "", num8_out_d = "";
                for (char i : num8_in_) {
                    // Each octal digit becomes a three-bit group: the lowest bit is i % 2 and the
                    // other two come from BitUtils.bitAt with 4 and 2.
                    i -= '0';
                    num8_out_ += String.format(StringLookup.lookup(""), BitUtils.bitAt(i, 4, 2), BitUtils.bitAt(i, 2, 2), i % 2);
                }
                for (char i : num8_in_d) {
                    i -= '0';
                    num8_out_d += String.format(StringLookup.lookup(""), BitUtils.bitAt(i, 4, 2), BitUtils.bitAt(i, 2, 2), i % 2);
                }
                s1 = num8_out_ + "" + num8_out_d;
            }
            s=RadixConverter.binaryToDecimal(s1);
            s3=RadixConverter.binaryToHex(s1);
        }
        if(focus==binding.textInputEditText4){
            // 十六进制转其他进制
            s3=fs.toString();
            if(s3.length()==0)s1="";
            else if(!Pattern.compile(StringLookup.lookup("")).matcher(s3).matches())s1=StringLookup.lookup("");
            else {
                int dot = s3.indexOf(StringLookup.lookup(""));
                char[] num16_in_ = {},num16_in_d={};
                if(dot<0){
                    num16_in_=s3.toCharArray();
                    num16_in_d=StringLookup.lookup("").toCharArray();
                }
                else {
                    num16_in_=s3.substring(0, dot).toCharArray();
                    num16_in_d=s3.substring(dot+1, s3.length()).toCharArray();
                }
                String num16_out_="",num16_out_d="";
                for(char i:num16_in_) {
                    // Uppercase A–F map to 10–15 by subtracting 'A' − 10, so 'C' (67) becomes 12;
                    // any other character is treated as a decimal digit.
                    if (i >= 'A' && i <= 'F') i -= 'A' - 10;
                    else i -= '0';
                    // Each hex digit becomes a four-bit group: the lowest bit is i % 2 and the
                    // rest come from BitUtils.bitAt with 8, 4 and 2.
                    num16_out_+=String.format(StringLookup.lookup(""),BitUtils.bitAt(i,8,2),BitUtils.bitAt(i,4,2),BitUtils.bitAt(i,2,2),i % 2);
                }
                for(char i:num16_in_d) {
                    if (i >= 'A' && i <= 'F') i -= 'A' - 10;
                    else i -= '0';
                    num16_out_d+=String.format(StringLookup.lookup(""),BitUtils.bitAt(i,8,2),BitUtils.bitAt(i,4,2),BitUtils.bitAt(i,2,2),i % 2);
                }
                s1=num16_out_+""+num16_out_d;
            }
            s=RadixConverter.binaryToDecimal(s1);
            s2=RadixConverter.binaryToOctal(s1);
        }
        // Detaching first keeps the setText calls below from triggering onTextChanged again.
        for(TextInputEditText e:edits)e.removeTextChangedListener(this);
        // This affects only the display. When the separator comes after at least one digit, the
        // binary fraction is cut to 16 characters, so 48 computed fraction bits show as 16; the
        // other bases were already derived from the full string.
        int dot=s1.indexOf(StringLookup.lookup(""));
        if(dot>0){
            dot++;
            if(s1.substring(dot, s1.length()).length()>16)s1=s1.substring(0,dot+16);
        }
        binding.textInputEditText1.setText(s);
        binding.textInputEditText2.setText(s1);
        binding.textInputEditText3.setText(s2);
        binding.textInputEditText4.setText(s3);
        for(TextInputEditText e:edits)e.addTextChangedListener(this);
        // the focused text may have been shortened above
        focus.setSelection(Math.min(start+count, focus.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
