package app.reader.common.util;

import com.baidu.searchbox.reader.ReaderService;
import com.changliu8.gamestore.R;

/**
 * Package names for the reader's intents, known without a Context (read while classes load).
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * host true: the package the host app runs under, where the reader's activities are declared.
     * host false: the reader engine's own package.
     */
    public static String getPackageName(boolean host) {
        return host ? R.class.getPackage().getName() : ReaderService.class.getPackage().getName();
    }
}
