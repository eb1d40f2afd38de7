/*
 * Holds the block-list activity so that row click listeners built from this holder can reach its
 * database, contact list and binding.
 */
package app.listeners;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;

import nb.BlockContactAdapter;

public class BlockActivityHolder implements BlockContactAdapter.RecyclerItemListener {

    public final CRTCPN237_237_BlockAct activity;

    public BlockActivityHolder(CRTCPN237_237_BlockAct activity) {
        this.activity = activity;
    }
}
