/*
 * Shows one PPtDto document's page previews and routes the user to buy it, subscribe, or download
 * it. The document and a tag arrive as intent extras; tag 1 or an unlocked feature shows the
 * download button instead of the purchase buttons. Each purchase click checks, in order, the
 * login, feature access, whether a product list is cached, and storage permission, and only then
 * opens a payment dialog or downloads. A PayResultEvent on EventBus, registered in onCreate and
 * unregistered in onDestroy, either swaps the buttons or downloads the document. Page images load
 * in parallel and are inserted into pageContainer sorted by page index.
 */
package com.lorrafen.format.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.pay.sign.PayDialog;
import app.pay.sign.PaySignDialog;
import app.pay.sign.util.DownloadHelper;
import lib.common.util.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.CircleDialog;
import com.lorrafen.format.BaseActivity;
import com.lorrafen.format.MyApplication;
import com.lorrafen.format.databinding.ActivityDetailsBinding;
import com.lorrafen.format.net.CacheUtils;
import com.lorrafen.format.net.InterfaceManager.PayInterface;
import com.lorrafen.format.net.common.dto.PPtDto;
import com.lorrafen.format.net.constants.FeatureEnum;
import com.lorrafen.format.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

public class DetailsActivity extends BaseActivity<ActivityDetailsBinding> {
    /**
     * Read from the intent in onCreate; every handler after that dereferences it.
     */
    public PPtDto document;
    /**
     * A value of 1 forces the download-only button layout in onCreate. Any other value, including
     * the default 0 when the extra is absent, leaves the choice to the feature and payment checks.
     */
    public int tag;

    /**
     * The PPtDto travels as a Parcelable extra under "bean", and onCreate reads it back with the
     * same keys.
     */
    public static void start(Context context, PPtDto document, int tag) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("bean", document);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.xiaomengqi.mobandaquan.R.layout.activity_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must supply the bean extra, as start does, because document.title is read right
        // away.
        document = getIntent().getParcelableExtra("bean");
        tag = getIntent().getIntExtra("tag", 0);

        setTitleText(document.title);
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(com.just.agentweb.R.color.white)
                .navigationBarEnable(false)
                .init();

        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.memberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked first. An empty user name sends the user to LoginActivity with
                // 1, and nothing else happens on this click.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginActivity.start(DetailsActivity.this, 1);
                    return;
                }
                // Users who can already use PPT_MASTERPLATE skip payment and download directly.
                if (CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE)) {
                    startDownload(DetailsActivity.this, false);
                    return;
                }

                // products is the cached product list. While it is null, the click only calls
                // PayInterface.getProductList() and opens no dialog.
                if (MyApplication.getInstance().products != null) {
                    // Runtime storage permission exists only from API 23 (M); older devices go
                    // straight to the payment dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        /**判断是否拥有对应权限***/
                        if (ContextCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            CircleDialog.Builder builder = new CircleDialog.Builder();
                            builder.setTitle("权限申请");
                            builder.configTitle(params -> params.j = true);
                            builder.setWidth(0.8f);
                            builder.setText("请授予应用存储权限，否则您无法正常使用保存文档功能，谢谢您的支持。");
                            builder.setNegative("暂不", null);
                            // The positive button calls this handler's own
                            // requestStoragePermission, which opens PayDialog once access is
                            // granted.
                            builder.setPositive("去授权", clickedView -> requestStoragePermission(clickedView));
                            builder.show(getSupportFragmentManager());
                        } else {
                            new PayDialog(DetailsActivity.this).show();
                        }
                    } else {
                        new PayDialog(DetailsActivity.this).show();
                    }
                } else {
                    PayInterface.getProductList();
                }
            }

            // Asks for write-storage access through RxPermissions. The result arrives
            // asynchronously, so the returned true only reports that the request was sent.
            private boolean requestStoragePermission(View v) {
                new RxPermissions(DetailsActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                new PayDialog(DetailsActivity.this).show();
                            } else {
                                Toast.makeText(DetailsActivity.this, "请检查手机存储权限是否开启！", Toast.LENGTH_SHORT).show();
                            }
                        });
                return true;
            }
        });

        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginActivity.start(DetailsActivity.this, 1);
                    return;
                }
                if (CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE)) {
                    startDownload(DetailsActivity.this, false);
                    return;
                }

                if (MyApplication.getInstance().products != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        /**判断是否拥有对应权限***/
                        if (ContextCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            CircleDialog.Builder builder = new CircleDialog.Builder();
                            builder.setTitle("权限申请");
                            builder.configTitle(params -> params.j = true);
                            builder.setWidth(0.8f);
                            builder.setText("请授予应用存储权限，否则您无法正常使用保存文档功能，谢谢您的支持。");
                            builder.setNegative("暂不", null);
                            builder.setPositive("去授权", clickedView -> requestStoragePermission(clickedView));
                            builder.show(getSupportFragmentManager());
                        } else {
                            // currentDocument is set by download(true) after a successful payment
                            // with a non-zero payMode. While it is set, this click downloads
                            // instead of opening PaySignDialog for this document.
                            if (MyApplication.getInstance().currentDocument == null) {
                                new PaySignDialog(DetailsActivity.this, document).show();
                            } else {
                                startDownload(DetailsActivity.this, false);
                            }
                        }
                    } else {
                        if (MyApplication.getInstance().currentDocument == null) {
                            new PaySignDialog(DetailsActivity.this, document).show();
                        } else {
                            startDownload(DetailsActivity.this, false);
                        }
                    }
                } else {
                    PayInterface.getProductList();
                }
            }

            // Follows the same grant flow as the member button's helper, but on success it picks
            // between PaySignDialog and downloading by checking currentDocument, like the click
            // above.
            private boolean requestStoragePermission(View v) {
                new RxPermissions(DetailsActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (MyApplication.getInstance().currentDocument == null) {
                                    new PaySignDialog(DetailsActivity.this, document).show();
                                } else {
                                    startDownload(DetailsActivity.this, false);
                                }
                            } else {
                                Toast.makeText(DetailsActivity.this, "请检查手机存储权限是否开启！", Toast.LENGTH_SHORT).show();
                            }
                        });
                return true;
            }
        });

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download button only needs a login; whether paying is needed was already
                // decided by which buttons onCreate made visible.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginActivity.start(DetailsActivity.this, 1);
                    return;
                }
                startDownload(DetailsActivity.this, false);
            }
        });

        // Starts one Glide request per page, all at once, so the order in which they complete is
        // not the page order.
        if (document.pageUrls != null && document.pageUrls.size() > 0) {
            for (int i = 0; i < document.pageUrls.size(); i++) {
                // Entries in pageUrls are relative paths and are joined to the base from
                // CacheUtils.getImgUrl().
                String imgUrl = CacheUtils.getImgUrl() + document.pageUrls.get(i);
                // Copied to a final local so the listener can record which page it belongs to.
                final int page = i;
                Glide.with(this)
                        .asFile()
                        .load(imgUrl)
                        .placeholder(document.category.equals("ppt") ? com.xiaomengqi.mobandaquan.R.mipmap.ppt_big : com.xiaomengqi.mobandaquan.R.mipmap.word_big)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide. A failed page
                                // adds no view, so the container simply lacks that page.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                // Inflated with a null parent, so the layout params of the item
                                // layout's root are ignored.
                                View view = LayoutInflater.from(DetailsActivity.this).inflate(com.xiaomengqi.mobandaquan.R.layout.include_item_ppt, null);
                                ImageView imageView = view.findViewById(com.xiaomengqi.mobandaquan.R.id.img);
                                // The page index stored as the tag is the value the insertion loop
                                // below compares.
                                view.setTag(page);
                                // asFile() delivers the cached file, and a second Glide request
                                // then decodes it into the ImageView on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(DetailsActivity.this).load(resource).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                                    }
                                });

                                View spacer = new View(DetailsActivity.this);
                                // An 8 dp gap, converted to pixels, is placed after each page.
                                spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyApplication.dpToPx(8.0f)));
                                runOnUiThread(() -> {
                                    // Pages keep the document's order, whatever order their loads
                                    // finish in: each page is followed by its spacer.
                                    int at = 0;
                                    // Children come in page/spacer pairs, so only even positions
                                    // hold tagged pages and the loop steps by 2. Example: with
                                    // pages 0 and 2 shown as [p0,s0,p2,s2], page 1 passes p0 (0<1,
                                    // at=2), stops at p2, and is inserted at 2 with its spacer at
                                    // 3.
                                    while (at < binding.pageContainer.getChildCount()
                                            && (int) binding.pageContainer.getChildAt(at).getTag() < page) {
                                        at += 2;
                                    }
                                    binding.pageContainer.addView(view, at);
                                    binding.pageContainer.addView(spacer, at + 1);
                                });
                                // Returning false lets the submitted future target complete as
                                // usual.
                                return false;
                            }
                        })
                        .submit();
            }
        }

        if (MyApplication.getInstance().products != null) {
            // Shows the first product's price. stripTrailingZeros plus toPlainString turns 9.90
            // into 9.9, and turns 10.00 into 10 rather than 1E+1.
            binding.buyButton.setText("¥" + MyApplication.getInstance().products.get(0).getPrice().stripTrailingZeros().toPlainString() + "购买");
        } else {
            // Without cached products, the label keeps its layout text and the product list is
            // requested.
            PayInterface.getProductList();
        }

        // The download-only layout applies when the feature is usable or tag is 1. Otherwise it
        // also applies when CacheUtils.isNeedPay() is false; in every other case the purchase
        // buttons stay as laid out.
        if (CacheUtils.canUse(FeatureEnum.PPT_MASTERPLATE) || tag == 1) {
            binding.buyButton.setVisibility(View.GONE);
            binding.memberButton.setVisibility(View.GONE);
            binding.downloadButton.setVisibility(View.VISIBLE);
        } else {
            if (!CacheUtils.isNeedPay()) {
                binding.buyButton.setVisibility(View.GONE);
                binding.memberButton.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters so EventBus keeps no reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Validates the document and optionally records it as currentDocument. It then hands the
     * title, full URL, relative path and category to DownloadHelper, asking for storage permission
     * first on API 23 and above.
     */
    public final void download(boolean isNeedPptList) {
        // An empty fileUrl ends here with a toast, before any state is changed.
        if (document == null || TextUtils.isEmpty(document.fileUrl)) {
            ToastUtils.showToast("获取文件失败，请退出界面重新进入");
            return;
        }
        // In this class only payResultEvent passes true. The stored document makes later buy
        // clicks download instead of opening PaySignDialog.
        if (isNeedPptList) {
            MyApplication.getInstance().currentDocument = document;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**判断是否拥有对应权限***/
            if (ContextCompat.checkSelfPermission(DetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("权限申请");
                builder.configTitle(params -> params.j = true);
                builder.setWidth(0.8f);
                builder.setText("请授予应用存储权限，否则您无法正常使用保存文档功能，谢谢您的支持。");
                builder.setNegative("暂不", null);
                builder.setPositive("去授权", clickedView -> requestStoragePermission(clickedView));
                builder.show(getSupportFragmentManager());
            } else {
                DownloadHelper.download(document.title, DetailsActivity.this, CacheUtils.getImgUrl() + document.fileUrl, document.fileUrl, document.category);
            }
        } else {
            DownloadHelper.download(document.title, DetailsActivity.this, CacheUtils.getImgUrl() + document.fileUrl, document.fileUrl, document.category);
        }
    }

    /**
     * The activity-level counterpart of the click handlers' helpers: a granted permission starts
     * the download directly, and a refusal shows a toast. The result is asynchronous, so true only
     * means the request was sent.
     */
    private boolean requestStoragePermission(View v) {
        new RxPermissions(DetailsActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        DownloadHelper.download(document.title, DetailsActivity.this, CacheUtils.getImgUrl() + document.fileUrl, document.fileUrl, document.category);
                    } else {
                        Toast.makeText(DetailsActivity.this, "请检查手机存储权限是否开启！", Toast.LENGTH_SHORT).show();
                    }
                });
        return true;
    }

    /**
     * A static wrapper around download, used by the click handlers with false.
     */
    public static void startDownload(DetailsActivity activity, boolean isNeedPptList) {
        activity.download(isNeedPptList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the banner is shown again whenever the user returns to this
        // screen.
        adManager.showBannerAd(binding.rootLayout, this);
    }

    /**
     * MAIN thread mode because the handler changes button visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        if (event != null && event.isSuccess()) {
            // payMode 0 only swaps to the download button. Any other mode downloads at once with
            // true, which also stores this document as currentDocument.
            int payType = MyApplication.getInstance().payMode;
            if (payType == 0) {
                binding.buyButton.setVisibility(View.GONE);
                binding.memberButton.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.VISIBLE);
            } else {
                download(true);
            }
        }
    }
}
