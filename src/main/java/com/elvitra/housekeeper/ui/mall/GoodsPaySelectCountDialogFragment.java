/*
 * Bottom sheet for picking a purchase count. newInstance stores shopId and typeId in the fragment
 * arguments, and the minus and plus buttons change number and redraw tv_number. OK passes the ids
 * and count to GoodsPayActivity.show and then dismisses the sheet.
 */
package com.elvitra.housekeeper.ui.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvitra.housekeeper.R;

/**
 * Bottom sheet that picks how many of the goods to buy, at least one, then opens the order
 * confirmation.
 */
public class GoodsPaySelectCountDialogFragment extends BottomSheetDialogFragment {

    /**
     * Kept at 1 or more by the minus handler. Nothing caps it from above.
     */
    private int number = 1;

    public static GoodsPaySelectCountDialogFragment newInstance(String shopId, String typeId) {
        GoodsPaySelectCountDialogFragment d = new GoodsPaySelectCountDialogFragment();
        Bundle arg = new Bundle();
        arg.putString("shopId", shopId);
        arg.putString("typeId", typeId);
        // Arguments are restored by the fragment framework when the fragment is recreated, which
        // plain fields would not be.
        d.setArguments(arg);
        return d;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so the theme applies when the dialog is built afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_pay_select_count, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        tvNumber.setText(String.valueOf(number));
        view.findViewById(R.id.tv_minus).setOnClickListener(v -> {
            // The minus button does nothing at 1. From 2, one tap shows 1 and further taps change
            // nothing. The pre-decrement makes the shown value the new one.
            if (number > 1) {
                tvNumber.setText(String.valueOf(--number));
            }
        });
        view.findViewById(R.id.tv_plus).setOnClickListener(v -> tvNumber.setText(String.valueOf(++number)));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Arguments go as typeId, then shopId, then the count as a string, which is the
            // reverse order of the ids in newInstance.
            GoodsPayActivity.show(getActivity(), getArguments().getString("typeId"),
                    getArguments().getString("shopId"), String.valueOf(number));
            dismiss();
        });
    }
}
