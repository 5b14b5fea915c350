/* Stand-in for the body-fat scale SDK's FileDecoder (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import com.qn.device.bean.FileData;

/**
 * Turns a decoded config file into FileData. The config format is the vendor's and is not part of
 * this stand-in (and NewUtils decodes nothing), so no text yields FileData: QNBleApi reports
 * such a file as ERROR_INIT_FILE.
 */
public class FileDecoder {

    public static FileData decode(String fileData) {
        return null;
    }
}
