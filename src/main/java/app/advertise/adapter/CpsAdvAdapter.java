/*
 * Adapter that shows the product list held in advMan, a public field the owner must set. Without
 * it the list reports zero items. Each bind fills the holder and then asks advMan to load more for
 * that position. A successful load schedules a full redraw on the app's main handler 100 ms later,
 * which picks up the grown productList.
 */
package app.advertise.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.phone.assistant.advertise.modelrender.CpsAdvMan;
import com.callerix.phone.assistant.advertise.modelrender.cps.CpsProductItemView;
import com.callerix.phone.common.app.KiiBaseApplication;

import org.json.JSONObject;

public class CpsAdvAdapter extends RecyclerView.Adapter<CpsAdvAdapter.ProductViewHolder> {

    public CpsAdvMan advMan = null;

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        if (advMan != null) {
            // A null entry leaves the holder showing whatever it was last bound to, but the
            // load-more check below still runs.
            CpsAdvMan.ProductInfo info = advMan.productList.get(position);
            if (info != null) {
                holder.bindPosition(position);
                holder.productView.bindProduct(info);
            }
            advMan.loadMoreIfNeeded(position, new CpsAdvMan.LoadCallback() {
                @Override
                public void onSuccess(JSONObject json, String desc) {
                    scheduleRefresh();
                }

                @Override
                public void onFailure(String desc) {

                }
            });
        }
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own new CpsProductItemView with no attribute set; the holder relies
        // on this view type.
        CpsProductItemView productItemView = new CpsProductItemView(parent.getContext(), null);
        return new ProductViewHolder(productItemView);
    }

    /**
     * Returns false without scheduling anything when no main handler is available. Otherwise
     * notifyDataSetChanged runs on that handler 100 ms later and rebinds every visible row.
     */
    public boolean scheduleRefresh() {
        Handler handler = KiiBaseApplication.Companion.getMainHandler();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 100);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        if (advMan != null) {
            return advMan.productList.size();
        } else {
            return 0;
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public CpsProductItemView productView = null;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a CpsProductItemView.
            // updateWidth runs once per holder, not on each bind.
            productView = (CpsProductItemView)itemView;
            productView.updateWidth();
        }

        public void bindPosition(int position) {
            productView.setPosition(position);
        }

    }

}
