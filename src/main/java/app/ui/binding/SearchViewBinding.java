/*
 * Gives typed access to the search bar's input EditText, clear ImageView and search TextView under
 * a LinearLayout root. inflate builds layout_search_view and passes its root to bind, which checks
 * each id in turn and either returns a filled-in binding or throws with the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.changliu8.gamestore.R;

public final class SearchViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * 搜索输入框
     */
    @NonNull
    public final EditText inputEdit;
    /**
     * 清除按钮
     */
    @NonNull
    public final ImageView clearIcon;
    /**
     * 搜索按钮
     */
    @NonNull
    public final TextView searchText;

    /**
     * Field names differ from the ids: inputEdit gets search_view_ed_input, clearIcon gets
     * search_view_iv_clear and searchText gets search_view_tv_search.
     */
    public SearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText searchViewEdInput,
            @NonNull ImageView searchViewIvClear, @NonNull TextView searchViewTvSearch) {
        this.rootView = rootView;
        this.inputEdit = searchViewEdInput;
        this.clearIcon = searchViewIvClear;
        this.searchText = searchViewTvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block means a lookup returned null; because id is set before each
        // lookup, a layout missing both the clear icon and the search text reports only
        // search_view_iv_clear.
        missingId:
        {
            id = R.id.search_view_ed_input;
            EditText searchViewEdInput = rootView.findViewById(R.id.search_view_ed_input);
            if (searchViewEdInput != null) {
                id = R.id.search_view_iv_clear;
                ImageView searchViewIvClear = rootView.findViewById(R.id.search_view_iv_clear);
                if (searchViewIvClear != null) {
                    id = R.id.search_view_tv_search;
                    TextView searchViewTvSearch = rootView.findViewById(R.id.search_view_tv_search);
                    if (searchViewTvSearch != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new SearchViewBinding((LinearLayout) rootView, searchViewEdInput,
                                searchViewIvClear, searchViewTvSearch);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This class has only the overload taking parent and attachToParent, so callers always
        // state both; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
