/*
 * Looks up a vehicle by VIN through VinPresenter and shows the result as label and value lines
 * plus a row of square thumbnails. A tap on the query button checks the input, hides the keyboard,
 * shows the loading dialog and asks the presenter. The answer comes back in initVin or
 * queryVinError, and both hide the dialog. The views are found in initView, and the click handler
 * and callbacks rely on it having run.
 */
package com.elvitra.housekeeper.ui.home;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.QueryVINQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseMvpActivity;
import com.elvitra.housekeeper.ui.presenter.impl.home.VinPresenter;
import com.elvitra.housekeeper.ui.view.IVinView;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.EmptyUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.utils.ToastUtil;
import com.elvitra.housekeeper.utils.ViewUtil;

/**
 * Looks a vehicle up by its VIN and lists what is known of it, with its pictures.
 */
public class VinActivity extends BaseMvpActivity<VinPresenter> implements IVinView {

    private EditText etVin;
    private TextView tvVinInfo;
    private LinearLayout llImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vin;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("VIN查询");
        etVin = findViewById(R.id.et_vin);
        tvVinInfo = findViewById(R.id.tv_vin_info);
        llImages = findViewById(R.id.ll_images);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.btn_query).setOnClickListener(v -> {
            // The input is trimmed, so a VIN of only spaces counts as empty.
            String vin = etVin.getText().toString().trim();
            // On empty input this shows the toast and returns before any request or loading
            // dialog.
            if (EmptyUtil.isEmptyToToast(vin, "请输入VIN码")) {
                return;
            }
            hideInput();
            ViewUtil.showDefaultLoading(this);
            mPresenter.queryVin(vin);
        });
    }

    @Override
    public void initVin(QueryVINQuery.Vin vin) {
        ViewUtil.hideLoading();
        // A flat array of label and value pairs: each even index holds a label and the next index
        // holds its value. One loop can then format them all. Adding a field means adding both
        // entries together, or every later label shifts onto a value.
        Object[] fields = {"VIN码", vin.vin(), "品牌", vin.brandName(), "进口/国产", vin.importFlag(),
                "车系", vin.familyName(), "车组", vin.groupName(), "车型", vin.vehicleName(),
                "标准名称", vin.standardName(), "排量", vin.displacement(), "变速箱", vin.gearboxType(),
                "燃油喷射", vin.fuelJetType(), "发动机型号", vin.engineModel(), "驱动方式", vin.drivenType(),
                "指导价", vin.listPrice(), "座位数", vin.seat(), "车身尺寸", vin.vehicleSize(),
                "轴距", vin.wheelbase(), "整备质量", vin.fullWeight(), "功率", vin.power(),
                "排放标准", vin.effluentStandard(), "颜色", vin.vehicleColor(), "上市日期", vin.uploadDate(),
                "备注", vin.remark()};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Pairs whose value EmptyUtil reports as empty are left out, so a null value drops its
            // whole line, label included.
            if (!EmptyUtil.isEmpty(fields[i + 1])) {
                // Each line is the label, a full-width colon, the value and a newline.
                text.append(fields[i]).append("：").append(fields[i + 1]).append('\n');
            }
        }
        // trim removes the newline left after the last line.
        tvVinInfo.setText(text.toString().trim());

        // Clears the thumbnails of any earlier query, so repeated lookups do not pile up images.
        llImages.removeAllViews();
        if (vin.images() != null) {
            // Thumbnails are 100 dp squares, and center-crop makes an image of any shape fill its
            // square.
            int size = DensityUtil.dip2px(this, 100);
            for (QueryVINQuery.Image image : vin.images()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                llImages.addView(imageView, new LinearLayout.LayoutParams(size, size));
                ImageLoaderManager.loadImage(this, image.path(), imageView);
            }
        }
    }

    @Override
    public void queryVinError(String message) {
        ViewUtil.hideLoading();
        // Results of an earlier query stay on screen after an error.
        ToastUtil.showToast(message);
    }
}
