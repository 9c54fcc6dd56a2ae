// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the base of the ad objects the adapters hand to the app
// (platform, position id, price, listener, the platform's own ad object, release).
package cn.jiguang.jgssp.ad.data;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public abstract class ADJgBaseAdInfo<T extends ADJgAdListener, E> implements ADJgAdInfo {
    private String platform;
    private String platformPosId;
    private int platformIcon;
    private T adListener;
    private E adapterAdInfo;
    private double ecpmYuan;
    private boolean released;

    public ADJgBaseAdInfo() {
    }

    public ADJgBaseAdInfo(ADSuyiAdapterParams adapterParams) {
        setAdapterParams(adapterParams);
    }

    public ADJgBaseAdInfo(String platform, String platformPosId, int platformIcon) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.platformIcon = platformIcon;
    }

    public void setAdapterParams(ADSuyiAdapterParams adapterParams) {
        if (adapterParams == null) {
            return;
        }
        if (adapterParams.getPlatform() != null) {
            platform = adapterParams.getPlatform().getPlatform();
        }
        if (adapterParams.getPlatformPosId() != null) {
            platformPosId = adapterParams.getPlatformPosId().getPlatformPosId();
        }
    }

    public abstract void onAdContainerClick(View view);

    public abstract void onActionClick(ViewGroup container, View actionView);

    public abstract void onCloseClick(View closeView);

    public abstract void releaseAdapter();

    /** The close view: a click on it closes the ad. */
    public void registerCloseView(View closeView) {
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClick(v);
                }
            });
        }
    }

    public T getAdListener() {
        return adListener;
    }

    public void setAdListener(T adListener) {
        this.adListener = adListener;
    }

    public E getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(E adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    public void setBidECPMYuan(double yuan) {
        this.ecpmYuan = yuan;
    }

    public void setBidECPMCent(int cent) {
        this.ecpmYuan = cent / 100d;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getPlatformPosId() {
        return platformPosId;
    }

    @Override
    public double getECPM() {
        return ecpmYuan;
    }

    @Override
    public String getEcpmPrecision() {
        return "yuan";
    }

    @Override
    public int getPlatformIcon() {
        return platformIcon;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        releaseAdapter();
        adListener = null;
    }
}
