/*
 * Shows the signed-in user's profile (avatar, nickname, description, sex, birth date) and saves
 * edits to the server. The rows are filled from Env.accountVo in initView and again on each resume
 * after Env.refreshEnv. Pickers and edit screens only change the on-screen text, and the save
 * button reads that text back. Camera shots (request 100) and picked images (request 200) go to
 * CropActivity (request 2), and the cropped Uri kept in the uri field is uploaded through
 * QiniuUpService before the profile update is sent. After a successful update the saved values are
 * copied into Env.accountVo.
 */
package com.pellerex.hst.ui.common.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.UserApi;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.AppConstants;
import com.pellerex.hst.databinding.ActivityUserSettingBinding;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.ui.activity.EditNameActivity;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.BitmapUtils;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.FileNameUtil;
import com.pellerex.hst.util.GalleryPicker;
import com.pellerex.hst.util.QiniuUpService;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.cropphoto.CropActivity;
import com.pellerex.hst.util.cropphoto.CropImageUtils;
import com.pellerex.hst.util.permission.PermissionCallback;
import com.pellerex.hst.util.permission.PermissionManager;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserSettingActivity extends BaseActivity implements OnOptionsSelectListener {

    /**
     * Set in loadViewLayout; every row read or written by the update methods and click handlers
     * goes through this binding.
     */
    ActivityUserSettingBinding binding;
    /**
     * Sent as the editType extra so the one EditNameActivity screen knows whether it edits the
     * nickname or the description.
     */
    public static final int EDIT_NAME=80;
    public static final int EDIT_DESC=81;

    private OptionsPickerView pvSex;
    private TimePickerView pvBirth;
    /**
     * Picker labels in order; indexes 0, 1 and 2 match the sex codes 1, 2 and 3 used by both
     * updateInfo overloads.
     */
    private String[] types={"\u7537","\u5973","\u4fdd\u5bc6"};

    /**
     * Sex code worked out at save time; kept as a field so the asynchronous update callbacks can
     * copy it into Env.accountVo.
     */
    private int type;
    /**
     * Formats the picked birth date as year-month-day, e.g. the fifth of March 1990 becomes
     * 1990-03-05.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Latest cropped avatar; non-null means the next save must upload an image first, and it is
     * set back to null after an update that followed an upload.
     */
    private Uri uri=null;

    @Override
    protected void loadViewLayout() {
        // Data binding inflates the layout; ButterKnife then binds the same view tree so the
        // @OnClick handler below is attached.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, e.g. after EditNameActivity, and
        // redraws every row from the refreshed account, which also replaces any unsaved picker
        // choice.
        Env.refreshEnv(()->{
            updateInfo(Env.accountVo);
        },false);
    }

    @Override
    public void initView() {
        ((TextView)(binding.getRoot()).findViewById(R.id.tv_app_com_title)).setText("\u4e2a\u4eba\u8d44\u6599\u8bbe\u7f6e");
        updateInfo(Env.accountVo);
        // The earliest selectable birth date is 50 years before today; the range below ends now,
        // so future dates cannot be picked.
        Calendar startDate=Calendar.getInstance();
        startDate.add(Calendar.YEAR,-50);

        // Confirming a date only changes the on-screen text; nothing is sent until save reads
        // tvBirth.
        pvBirth=new TimePickerBuilder(this, (date, v) -> {
            String time=sdf.format(date);
            binding.tvBirth.setText(time);
        }).setSubmitText("\u786e\u5b9a")  //确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_f7b500))
                .setCancelText("\u53d6\u6d88")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setRangDate(startDate,Calendar.getInstance())
                .build();
        // This activity is the select listener, so onOptionsSelect receives the chosen row index.
        pvSex=new OptionsPickerBuilder(this,this)
                .setSubmitText("\u786e\u5b9a")  //确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.color_f7b500))
                .setCancelText("\u53d6\u6d88")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2.5f).build();
        // Single-column picker over types; the selected row indexes straight back into that array.
        pvSex.setPicker(Arrays.asList(types));
    }



    /**
     * Redraws the rows from a UserBean and leaves them untouched when the bean is null. A blank
     * name or birth date shows placeholder text, and the save path later recognises the birth
     * placeholder so that no date is sent.
     */
    private void updateInfo(UserBean userBean){
        if(userBean==null){
            return;
        }
        binding.tvDescription.setText(userBean.getRemark());
        binding.tvName.setText(StringUtils2.isBlank(userBean.getName())?"\u6635\u79f0":userBean.getName());
        GlideImageLoader2.getInstance().loadCircleAvatar(this,binding.imHead,userBean.getFaceUrl());
        int sex=userBean.getSex();
        // Sex 1 and 2 show the first and second label of types; 0, 3 or any other value shows the
        // third.
        String sexStr=sex==1?"\u7537": sex==2?"\u5973":"\u4fdd\u5bc6";
        binding.tvSex.setText(sexStr);
        binding.tvBirth.setText(StringUtils2.isBlank(userBean.getBirthDate())?"\u751f\u65e5\u8fd8\u662f\u4e2a\u8c1c~":userBean.getBirthDate());
    }

    /**
     * One handler for every listed id; the generated binding forwards each debounced click here.
     */
    @OnClick({R.id.iv_app_com_back,R.id.re_head,R.id.re_sex,R.id.re_birth,R.id.fr_shadow,
            R.id.tv_category,R.id.tv_camara,R.id.btn_save,R.id.re_number_management,R.id.re_name,R.id.ln_description})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.re_head:
                goToAvatar();
                break;
            case R.id.re_name:
            case R.id.ln_description:
                // The name row and the description row share EditNameActivity; isName picks both
                // the title extra and the editType code.
                boolean isName = view.getId() == R.id.re_name;
                startActivity(new Intent(this, EditNameActivity.class).putExtra("name", isName ? "修改昵称" : "修改简介")
                        .putExtra("editType", isName ? EDIT_NAME : EDIT_DESC));
                break;
            case R.id.re_sex:
                pvSex.show();
                break;
            case R.id.re_birth:
                pvBirth.show();
                break;
            // Tapping the overlay itself or either choice on it hides the overlay; the choices
            // start their own flow first.
            case R.id.fr_shadow:
                binding.frShadow.setVisibility(View.GONE);
                break;
            case R.id.tv_category:
                photo();
                binding.frShadow.setVisibility(View.GONE);
                break;
            case R.id.tv_camara:
                camara();
                binding.frShadow.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // The no-argument overload saves; the one-argument overload only redraws.
                updateInfo();
                break;
            case R.id.re_number_management:
                // The phone-change URL comes from the config, so without it a toast is shown and
                // no page opens.
                if (Env.configBean == null) {
                    HstApplication.getInstance();
                    com.blankj.utilcode.util.ToastUtils.showShort("\u914d\u7f6e\u9519\u8bef,\u8bf7\u91cd\u8bd5");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("CommonWebActivity_weburl",Env.configBean.getUrl().getPhoneChange());
                startActivity(CommonWebActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the camera with request code 100, writing to the original_avatar image Uri. If camera
     * or storage permission is missing, an explanatory dialog comes first, and the request runs
     * only after the user confirms. If either permission is denied, powerWindow is shown with a
     * label for the denied one.
     */
    public void camara(){
        if(!PermissionManager.getInstance().hasPermissions(this,new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })){
            new CommonDialog.Builder(UserSettingActivity.this)
                    .setMessage("\u6e29\u99a8\u63d0\u793a").setCancelableOnTouchOutside(false)
                    .setDetailText("\u8be5\u529f\u80fd\u9700\u8981\u76f8\u673a\u6743\u9650\u548c\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5728\u7a0d\u540e\u7684\u6743\u9650\u8bf7\u6c42\u4e2d\u5141\u8bb8").setListener(new ButtonClickListener() {
                @Override
                public void confirm(View v) {
                    PermissionManager.getInstance().requestPermissions(UserSettingActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Uri imageUri = CropImageUtils.getImageUri("original_avatar");
                            GalleryPicker.openCamera(UserSettingActivity.this,100,imageUri);
                        }

                        @Override
                        public void onDenied(String per) {
                            // A storage denial and any other denial map to two different labels in
                            // the settings prompt.
                            String permission = per.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)?"\u672c\u5730\u6587\u4ef6\u8bfb\u5199":"\u62cd\u7167";
                            powerWindow(permission);
                        }
                    });
                }

                @Override
                public void onCloseClick(View v) {

                }
            }).setRightText("\u540c\u610f").setLeftText("\u62d2\u7edd").useWarmLayout().create().show();
        }else{
            Uri imageUri = CropImageUtils.getImageUri("original_avatar");
            GalleryPicker.openCamera(UserSettingActivity.this,100,imageUri);
        }
    }

    /**
     * Offers to open this app's system settings page; the permission label is inserted into the
     * message.
     */
    public void powerWindow(String permission){
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setMessage("\u66f4\u6362\u5934\u50cf\u64cd\u4f5c\u9700\u8981\u83b7\u5f97\u60a8\u7684\u624b\u673a"+permission+"\u6743\u9650").setRightTextColor(R.color.color_f7b500).setLeftText("\u53d6\u6d88")
                .setRightText("\u524d\u5f80\u6388\u6743").useWarmLayout();
        showNormalDialog(builder,(view) -> CommonUtils.openAppSettings(this));
    }

    /**
     * Checks read/write permission and continues to goToAvatar only when it is granted; a refusal
     * does nothing here.
     */
    public void photo() {
        ReadAndWritePermissionManage.INSTANCE.checkPermission(this,false,enablePermission -> {
            if(enablePermission){
                goToAvatar();
            }
            return null;
        });
    }

    /**
     * The avatar is changed in a web page. A logged-out user is sent to LoginActivity, and a
     * missing config only shows a toast. Otherwise CommonWebActivity opens the user-avatar URL, or
     * an empty URL when the config has no URL bean.
     */
    private void goToAvatar(){
        if(Env.accountVo==null){
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        if(Env.configBean==null){
            HstApplication.getInstance();
            ToastUtils.showStyled("\u914d\u7f6e\u9519\u8bef,\u8bf7\u91cd\u8bd5");
            return;
        }
        Bundle bundle = new Bundle();
        ConfigBean.UrlBean urlBean = Env.configBean.getUrl();
        bundle.putString("CommonWebActivity_weburl", urlBean == null ? "" : urlBean.getUserAvatar());
        ActivityUtils.startActivity(bundle,CommonWebActivity.class);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        //调用相机后返回
        if (requestCode == 100) {
            // The camera wrote to CropImageUtils' image directory and file name, so the full path
            // is rebuilt from those two parts.
            if (CropImageUtils.getImageDir() == null) return;
            File file = new File(CropImageUtils.getImageDir().getPath() + File.separator + CropImageUtils.getImageFileName());
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //  7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                String authority = HstApplication.getContext().getApplicationInfo().packageName + ".provider";
                imageUri = FileProvider.getUriForFile(HstApplication.getContext().getApplicationContext(), authority, file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            // Camera images give the cropper both the Uri and a resolved real path; gallery images
            // give only the Uri.
            startPhotoCrop(imageUri, CropImageUtils.getRealPath(this, imageUri), 2);
        }
        else if (requestCode == 200) {
            //读取本地图片后返回
            if (data == null) return;
            readLocalImage(data);
        } else if (requestCode == 2) {
            // 获取裁剪后的图片返回
            if (data == null) {
                ToastUtils.showStyled("\u88c1\u526a\u5931\u8d25");
                return;
            }
            readCropImage(data);
        }
    }

    //启动裁剪界面
    private void startPhotoCrop(Uri uri, String crop, int requestCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CropImageUtils.prepareCrop(UserSettingActivity.this, uri, crop);
                Intent intent = new Intent(UserSettingActivity.this, CropActivity.class);
                intent.putExtra("image_uri", uri);
                intent.putExtra("name", "crop_avatar");
                startActivityForResult(intent, requestCode);
            }
        });
    }


    /**
     * 从相册选取图片
     * */
    private void readLocalImage(Intent data) {
        if (data == null) {
            ToastUtils.showStyled("\u8bfb\u53d6\u5931\u8d25");
            return;
        }
        // Only a non-null data Uri starts cropping; otherwise the pick is dropped without a
        // message.
        Uri uri = data.getData();
        if (uri != null) {
            startPhotoCrop(uri, null, 2);
        }
    }


    /**
     * 读取从裁剪界面返回的图片数据
     * */
    private void readCropImage(Intent data) {
        Log.i("qkowpq", "2");
        try {
            uri = data.getParcelableExtra("crop_image_uri");
            if (uri == null) {
                ToastUtils.showStyled("\u56fe\u7247\u83b7\u53d6\u5931\u8d25");
                return;
            }
            runOnUiThread(() -> GlideImageLoader2.getInstance().loadCircleAvatar(UserSettingActivity.this, binding.imHead, uri.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("qkowpq", "4");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only the first column exists; options1 indexes types, and the label is shown but not saved
     * until the save button.
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String text=types[options1];
        if(!StringUtils2.isBlank(text))
            binding.tvSex.setText(text);
    }

    /**
     * Reads every value back from the screen and sends it. The first label of types becomes sex 1,
     * the second becomes 2 and anything else becomes 3. An empty name stops the save with a toast.
     * With a cropped image pending, the update is sent only after the upload succeeds; otherwise
     * it is sent at once.
     */
    private void updateInfo() {
        String sex=binding.tvSex.getText().toString();
        if("\u7537".equals(sex)){
            type=1;
        }else if("\u5973".equals(sex)){
            type=2;
        }else {
            type=3;
        }
        String birth = binding.tvBirth.getText().toString();
        String name = binding.tvName.getText().toString();
        String desc = binding.tvDescription.getText().toString();
        if(StringUtils2.isEmpty(name)){
            ToastUtils.showStyled("\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return;
        }

        UserBean userBean = new UserBean();
        // Placeholder birth text means no date was chosen, so birthDate stays unset in the
        // request.
        if(!"\u751f\u65e5\u8fd8\u662f\u4e2a\u8c1c~".equals(birth))
            userBean.setBirthDate(birth);
        userBean.setSex(type);
        userBean.setName(name);
        userBean.setRemark(desc);

        if(uri!=null){
            String path = FileNameUtil.getPath(this,uri);
            // Compresses the image with 500, 500 and 2 * 1024 as limits before the upload.
            byte[] bytes = BitmapUtils.compress(path, 500f, 500f, 2 * 1024);
            String keyName = FileNameUtil.getFileName(this,uri);
            // Uploads under the file name taken from the Uri; AppConstants.faceType and true are
            // passed through to QiniuUpService.
            QiniuUpService.getInstance().upload(bytes, keyName, AppConstants.faceType, true, new QiniuUpService.OnQiniuUploadListener() {
                @Override
                public void onFailure(int status) {
                    // The path is deleted in both the failure and the success callback.
                    CommonUtils.deleteFile(path);
                    ToastUtils.showStyled("\u5934\u50cf\u4e0a\u4f20\u5931\u8d25\uff0c\u91cd\u65b0\u5c1d\u8bd5");
                }

                @Override
                public void onSuccess(String s, ResponseInfo info, JSONObject response) {
                    CommonUtils.deleteFile(path);
                    // A user who is no longer logged in when the upload finishes is sent to login,
                    // and the profile is not updated.
                    if(Env.noLogin()){
                        finish();
                        ToastUtils.showStyled("\u8bf7\u5148\u767b\u5f55");
                        startActivity(LoginActivity.class);
                        return;
                    }

                    // The upload callback's string becomes the face URL sent to the server.
                    userBean.setFaceUrl(s);
                    UserApi.getInstance().updateUserInfo(userBean,(obj)->{
                        updateLocalAccount(birth, name, desc, obj);
                    });
                }

                // Mirrors the saved values into Env.accountVo and clears uri, so the next save
                // does not upload the same image again.
                private void updateLocalAccount(String birth, String name, String desc, String obj) {
                    Env.accountVo.setFaceUrl(uri.toString());
                    Env.accountVo.setBirthDate(birth);
                    Env.accountVo.setSex(type);
                    Env.accountVo.setName(name);
                    Env.accountVo.setRemark(desc);
                    uri=null;
                    ToastUtils.showShort("\u4fee\u6539\u6210\u529f");
                }
            });
        }else{
            // With no pending avatar, the update and the local mirror both leave the face URL
            // unchanged.
            UserApi.getInstance().updateUserInfo(userBean,(obj)->{
                Env.accountVo.setBirthDate(birth);
                Env.accountVo.setSex(type);
                Env.accountVo.setName(name);
                Env.accountVo.setRemark(desc);
                ToastUtils.showShort("\u4fee\u6539\u6210\u529f");
            });
        }

    }



}
