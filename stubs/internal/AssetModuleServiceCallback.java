// Stand-in for the Play Core 1.x internal IAssetModuleServiceCallback stub (the replies of the asset
// module service); the method names are the ones the oblanex callbacks override.
package internal;

import android.os.Bundle;

import java.util.List;

public abstract class AssetModuleServiceCallback {
    public abstract void onError(Bundle extras);

    public abstract void onGetSessionStates(List sessionStates);

    public abstract void onGetChunkFileDescriptor(Bundle extras, Bundle merged);

    public abstract void onKeepAlive(Bundle extras, Bundle merged);
}
