/*
 * Presents a page of tool entries. Two rows open fixed web pages in an external browser through
 * openUrl, and a third starts FormatDetailsActivity inside the app. openUrl is static and needs
 * only a Context and a URL string, so it does not depend on the fragment's state.
 */
package com.lorrafen.format.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrafen.format.BaseFragment;
import com.lorrafen.format.databinding.FragmentAppBinding;
import com.xiaomengqi.mobandaquan.R;

public class AppFragment extends BaseFragment<FragmentAppBinding> {
    public static void openUrl(Context context, String url) {
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Toast.makeText(context, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // An implicit ACTION_VIEW intent, so the system picks the app that handles the parsed URI.
        context.startActivity(intent);
    }

    public static AppFragment newInstance() {
        return new AppFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_app;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.workFormatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity() supplies the context and throws if the fragment is no longer
                // attached when the click arrives.
                openUrl(requireActivity(),"https://www.hipdf.cn/");
            }
        });

        binding.workFormat2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(requireActivity(),"https://www.freepdfconvert.com/zh-cn");
            }
        });

        binding.workFormat0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FormatDetailsActivity.class));
            }
        });
    }
}
