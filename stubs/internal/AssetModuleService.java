// Stand-in for the Play Core 1.x internal IAssetModuleService (remote asset module service); only keepAlive.
package internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface AssetModuleService {
    void keepAlive(String packageName, Bundle options, AssetModuleServiceCallback callback) throws RemoteException;
}
