/*
 * Product card that inflates its layout into itself, shows one CpsAdvMan.ProductInfo through
 * bindProduct and, when tapped, hands that product's deep link to CpsAdvMan.openProductLink.
 * bindProduct must run before the card can be clicked, because the click handler reads the stored
 * product. updateWidth sizes the card to half the screen width.
 */
package com.callerix.phone.assistant.advertise.modelrender.cps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.changliu8.gamestore.R;
import com.callerix.phone.assistant.advertise.modelrender.CpsAdvMan;

import app.util.ui.ScreenUtils;

import org.json.JSONObject;

public class CpsProductItemView extends FrameLayout {
    public JSONObject productJson = null;
    public int position = -1;
    public Bitmap cover = null;
    public String coverUrl = null;
    public String detailUrl = null;
    public String shareText = null;
    public String deepLinkText = null;

    public CpsAdvMan.ProductInfo product = null;
    public int itemIndex = -1;

    public ImageView coverView;
    public TextView titleView;

    public LinearLayout priceContainer;
    public TextView priceView;
    public TextView salesView;
    public CardView cardView;


    public CpsProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(Color.rgb(238, 238, 238));

        // Passing this as root attaches the inflated views to the card, so the returned view is
        // the card itself and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_cps_product_view, this);


        cardView = view.findViewById(R.id.cps_id_acpv_fl_productitem);
        coverView = view.findViewById(R.id.cps_id_acpv_iv_cover);
        titleView = view.findViewById(R.id.cps_id_acpv_tv_title);
        priceContainer = view.findViewById(R.id.cps_id_acpv_ll_price_container);
        priceView = view.findViewById(R.id.cps_id_acpv_tv_price);
        salesView = view.findViewById(R.id.cps_id_acpv_tv_sales);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CpsAdvMan.openProductLink(context, product.deepLink);
            }
        });
    }


    public void updateWidth() {
        // The width is half the screen width, for example 540 px on a screen 1080 px wide.
        int width = ScreenUtils.getScreenWidth() / 2;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without existing params, a new FrameLayout set is created; otherwise the existing object
        // keeps its type and only its width and height change.
        if(lp == null) {
            lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        this.setLayoutParams(lp);
    }

    public void setPosition(int pos) {
    }

    /**
     * A null product leaves the card unchanged. The coupon text is shown whenever couponPrice is
     * nonzero, so a coupon_price of 1599 shows 券后价 ¥15.99; the plain price is shown only when
     * couponPrice is 0. The sales line is written only for positive counts.
     */
    public void bindProduct(CpsAdvMan.ProductInfo product) {
        if (null != product) {
            this.product = product;
            coverView.setImageBitmap(product.cover);
            titleView.setText(this.product.title);

            if (this.product.couponPrice == 0) {
                priceView.setText(this.product.priceText);
            } else {
                priceView.setText(this.product.couponPriceText);
            }
            if (this.product.sales > 0) {
                salesView.setText("已售" + String.valueOf(this.product.sales));
            }
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        WindowInsets winInsets = super.onApplyWindowInsets(insets);
        return winInsets;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }



    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * Each focus change restores the grey background set in the constructor and redraws the card.
     */
    @Override
    public void onWindowFocusChanged(boolean isWinFocus) {
        super.onWindowFocusChanged(isWinFocus);
        this.setBackgroundColor(Color.rgb(238, 238, 238));
        this.invalidate();
    }

}
