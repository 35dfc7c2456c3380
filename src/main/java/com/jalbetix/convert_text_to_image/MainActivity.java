/*
 * Shows typed text as a live preview in a styled TextView and saves that preview as a PNG picture.
 * Each edit of the input copies the text into the preview. Toolbar buttons change the preview's
 * alignment, underline, size, text color, two-color gradient background and asset typeface. A save
 * runs btn_save_img, then permission_Check, sometimes passing through onRequestPermissionsResult,
 * then SaveFile and savePhoto, which writes the file and then calls Notification and
 * addImageGallery. The activity itself listens to the font and contact list dialogs, and onClick
 * tells them apart by comparing against the stored dialog fields.
 */
package com.jalbetix.convert_text_to_image;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class MainActivity extends AppCompatActivity implements DialogInterface.OnClickListener{
    /**
     * The last file written by savePhoto. It is set there before Notification runs, and
     * Notification reads its path.
     */
    File file_img;
    EditText input;
    TextView output;
    ImageView img;
    ImageButton btnLeft,btnCenter,btnRight,btnIncrease,btnDecrease,btnUnderline,btnTcolor,
            btnBKcolor,btnc1,btnc2,btnFont;

    /**
     * 0 means the preview is not underlined and 1 means it is. Each tap of the underline button
     * flips the value.
     */
    int countUnderline=0;
    Button save;
    Bitmap bitmap;
    String t;
    LinearLayout linearLayout,linearLayoutPicker,linearLayoutFont;
    /**
     * Each color button builds a fresh picker and stores it here, so this field only refers to the
     * most recent one.
     */
    ColorPickerDialog colord;
    /**
     * color is the current text color, and it is also the starting color of the text picker.
     * countChooseColor and countFont are 0 while their panel is hidden and 1 while it is shown.
     */
    int color,countChooseColor=0,countFont=0;
    /**
     * colorbk is the top gradient color and colorbk2 the bottom one. Both are kept so that picking
     * one color rebuilds the gradient with the other color unchanged.
     */
    int colorbk;
    int colorbk2;
    Button btnEfont,btnAfont;
    Animation   animation;
    Typeface face;
    /**
     * Text size in scaled pixels, starting at 20. Each tap changes it by one and applies the new
     * value.
     */
    float size=20;
    GradientDrawable g;

    /**
     * The saved bitmap, taken back out of img in SaveFile. Notification uses it as the large
     * picture, so SaveFile must set it first.
     */
    Bitmap img_notificatin;
    /**
     * Stored as fields so that onClick can tell which dialog a list tap came from.
     */
    AlertDialog Efont_Dialog,Afont_Dialog,ContactUs;

    /**
     * The array order is the contract with onClick: a tapped item's position picks the font file.
     * Positions 0 to 3 have explicit branches, and the last entry, at position 4, falls into the
     * else branch.
     */
    String[] Englishfont = {"SedgwickAveDisplay","GreatVibes","CaveatBrush","Pacifico","Rawy"};
    /**
     * Positions 0 to 2 load their own font files, and position 3 falls into the else branch, which
     * loads rawy.ttf.
     */
    String[] Arbicfont={"Abdo Salem","Bustan","Aqlaam","Rawy"};
    /**
     * Position 0 opens email, position 1 opens the Telegram link, and any other position opens the
     * Instagram link.
     */
    String[] contact={"E_mail","Telegram","Instagram"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        input = (EditText)findViewById(R.id.editText);
        output = (TextView)findViewById(R.id.textView);
        img = (ImageView)findViewById(R.id.imageView);
        btnLeft = (ImageButton)findViewById(R.id.imageButtonLeft);
        btnCenter = (ImageButton)findViewById(R.id.imageButtonCenter);
        btnRight = (ImageButton)findViewById(R.id.imageButtonRight);
        btnIncrease = (ImageButton)findViewById(R.id.imageButtonIncrease);
        btnDecrease= (ImageButton)findViewById(R.id.imageButtonDecrease);
        btnUnderline= (ImageButton)findViewById(R.id.imageButtonUnderline);
        btnTcolor= (ImageButton)findViewById(R.id.imageButtonTcolor);
        btnBKcolor= (ImageButton)findViewById(R.id.imageButtonBKcolor);
        btnc1= (ImageButton)findViewById(R.id.imageButtonBKc1);
        btnc2= (ImageButton)findViewById(R.id.imageButtonBKc2);
        btnFont= (ImageButton)findViewById(R.id.imageButtonFont);
        linearLayout=(LinearLayout)findViewById(R.id.linearlayout_color);
        linearLayoutPicker=(LinearLayout)findViewById(R.id.linearlayout_picker);
        linearLayoutFont=(LinearLayout)findViewById(R.id.layoutFont);
        save=(Button)findViewById(R.id.button);
        btnEfont=(Button)findViewById(R.id.buttonEfont);
        btnAfont=(Button)findViewById(R.id.buttonAfont);

        // White text over a top-to-bottom gradient of these two colors is the starting style. Note
        // that the gradient is only applied to the preview once one of its colors is picked.
        color=Color.parseColor("#ffffff");
        colorbk=Color.parseColor("#E23E57");
        colorbk2=Color.parseColor("#522546");
        // Every option panel and the preview start hidden, which matches the toggle counters
        // starting at 0. The preview first appears on the first text change.
        linearLayout.setVisibility(View.GONE);
        linearLayoutPicker.setVisibility(View.GONE);
        btnc1.setVisibility(View.GONE);
        btnc2.setVisibility(View.GONE);
        output.setVisibility(View.GONE);
        linearLayoutFont.setVisibility(View.GONE);
        btnEfont.setVisibility(View.GONE);
        btnAfont.setVisibility(View.GONE);


        // The default typeface is rawy.ttf, the same file that the last entry of each font list
        // loads.
        face=Typeface.createFromAsset(getAssets(),"rawy.ttf");
        output.setTypeface(face);
        // All nine toolbar buttons share one Animation instance.
        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animation);


        btnLeft.setAnimation(animation);
        btnCenter.setAnimation(animation);
        btnRight.setAnimation(animation);
        btnUnderline.setAnimation(animation);
        btnIncrease.setAnimation(animation);
        btnDecrease.setAnimation(animation);
        btnTcolor.setAnimation(animation);
        btnBKcolor.setAnimation(animation);
        btnFont.setAnimation(animation);



        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output.setGravity(Gravity.START);
                t=output.getText().toString();
                output.setText(t);
            }
        });

        btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output.setGravity(Gravity.CENTER);
                t=output.getText().toString();
                output.setText(t);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                output.setGravity(Gravity.END);
                t=output.getText().toString();
                output.setText(t);
            }
        });

        btnUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (countUnderline){
                    case 0:
                        // Only the underline flag is added or removed; the other paint flags stay.
                        output.setPaintFlags(output.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        countUnderline=1;
                        break;
                    case 1:
                        output.setPaintFlags(output.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        countUnderline=0;
                        break;
                }
            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pre-increment stores the new value in size before it is passed on, so the
                // field and the view stay equal. From the starting 20, the first tap gives 21.
                output.setTextSize(++size);
            }
        });


        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing here bounds the value. From the starting 20, twenty taps bring it to 0.
                output.setTextSize(--size);
            }
        });

        btnTcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current text color. Each change is applied to the
                // preview at once and saved in color, so the next picker starts from it.
                colord=new ColorPickerDialog(MainActivity.this,color);
                colord.setTitle("Color Picker");

                colord.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int c) {
                        color=c;
                        output.setTextColor(color);
                    }
                });
                colord.show();
            }
        });

        btnBKcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows or hides the background color row, the picker row and both swatch buttons
                // together, keeping countChooseColor in step with their visibility.
                switch (countChooseColor){
                    case 0:
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayoutPicker.setVisibility(View.VISIBLE);
                        btnc1.setVisibility(View.VISIBLE);
                        btnc2.setVisibility(View.VISIBLE);
                        countChooseColor=1;
                        break;
                    case 1:
                        linearLayout.setVisibility(View.GONE);
                        linearLayoutPicker.setVisibility(View.GONE);
                        btnc1.setVisibility(View.GONE);
                        btnc2.setVisibility(View.GONE);
                        countChooseColor=0;
                        break;
                }
            }
        });

        btnc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colord=new ColorPickerDialog(MainActivity.this,colorbk);
                colord.setTitle("Color Picker");

                colord.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int c) {
                        colorbk=c;
                        // Top color first: with TOP_BOTTOM orientation, colorbk fills the top and
                        // colorbk2 the bottom. A new drawable replaces the old one on every
                        // change.
                        int[] colors={colorbk,colorbk2};
                        g=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
                        output.setBackground(g);

                    }
                });
                colord.show();
            }
        });
        btnc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colord=new ColorPickerDialog(MainActivity.this,colorbk2);
                colord.setTitle("Color Picker");

                colord.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int c) {
                        colorbk2=c;
                        // Same rebuild as the top swatch, with the bottom color updated this time.
                        int[] colors={colorbk,colorbk2};
                        g=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);
                        output.setBackground(g);
                    }
                });
                colord.show();
            }
        });

        //_________English Font_______________________________
        btnEfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Efont_Dialog is created further down in onCreate. A tap can only happen after
                // onCreate returns, so the field is already set when this runs.
                Efont_Dialog.show();
            }
        });
        AlertDialog.Builder Ebuilder = new AlertDialog.Builder(this);
        Ebuilder.setTitle("English Font");
        // Passing this sends each selection to the activity's onClick, along with the item's
        // position in Englishfont.
        Ebuilder.setItems(Englishfont, this);
        // The null listener means cancel only dismisses the dialog.
        Ebuilder.setNegativeButton("cancel",null);
        Efont_Dialog = Ebuilder.create();

        //_____________ArbicFont______________________________

        btnAfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Afont_Dialog.show();

            }
        });


        AlertDialog.Builder Abuilder = new AlertDialog.Builder(this);
        Abuilder.setTitle("Arbic Font");
        Abuilder.setItems(Arbicfont, this);
        Abuilder.setNegativeButton("cancel",null);
        Afont_Dialog = Abuilder.create();
        //__________Main_button_font________________________

        btnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows or hides the font panel and its two language buttons, toggling countFont
                // between 0 and 1.
                switch (countFont){
                    case 0:
                        linearLayoutFont.setVisibility(View.VISIBLE);
                        btnEfont.setVisibility(View.VISIBLE);
                        btnAfont.setVisibility(View.VISIBLE);
                        countFont=1;
                        break;
                    case 1:
                        linearLayoutFont.setVisibility(View.GONE);
                        btnEfont.setVisibility(View.GONE);
                        btnAfont.setVisibility(View.GONE);
                        countFont=0;
                        break;
                }
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole input text is copied on every change. No code hides the preview again, so
            // it stays visible even after the input is cleared.
            output.setText(input.getText().toString());
                output.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    public void permission_Check(){
        // A request is only made on API 23 and above when the permission is missing. Below M,
        // runtime requests do not exist, so the else branch saves directly.
        if(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                !=PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            // The result arrives later in onRequestPermissionsResult under code 100. The drawing
            // cache built in btn_save_img stays enabled while the request is pending.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},100);

        }else {
            SaveFile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 100 must match the one used in permission_Check. On a denial,
        // permission_Check runs again and re-requests, so a user who keeps refusing gets asked
        // again until the platform stops showing the request ("Don't ask again").
        if(requestCode==100 && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            SaveFile();
        }else if(ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
           permission_Check();
        }
    }
    /**
     * Relies on btn_save_img having enabled and built the drawing cache first. If the cache is
     * null, the exception is caught, nothing is saved and a toast says so.
     */
    private void SaveFile() {

        try{
            // Copies the cache into a new ARGB_8888 bitmap. savePhoto later disables the drawing
            // cache, which destroys it, but the copy keeps the pixels.
            bitmap=output.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888,false);
            img.setImageBitmap(bitmap);
            // setImageBitmap wraps the bitmap in a BitmapDrawable, so the cast holds and
            // img_notificatin gets the same bitmap.
            img_notificatin =((BitmapDrawable)img.getDrawable()).getBitmap();
            savePhoto(img_notificatin);

        }catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this,"Save Failed",Toast.LENGTH_LONG).show();
            }
        }

    private void savePhoto(Bitmap bitmaph)
    {

        try{
            ByteArrayOutputStream objByteArrayOutputStream=new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored, and the file keeps every
            // pixel of the preview.
            bitmaph.compress(Bitmap.CompressFormat.PNG,100,objByteArrayOutputStream);
            Calendar c=Calendar.getInstance();
            // The name is img_ followed by the current epoch milliseconds and .png. Two saves
            // within the same millisecond would write the same file, and the later one replaces
            // the earlier.
            String img_name="img_"+String.valueOf(c.getTimeInMillis())+".png";

            File file_location= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            final File dir=new File(file_location+"/CTTI");
            // The result of mkdirs is not checked. If the folder cannot be made, the
            // FileOutputStream below throws, and the outer catch only prints the stack trace, with
            // no failure toast.
            dir.mkdirs();
            File outputfile=new File(file_location + "/CTTI/" ,img_name);
            FileOutputStream stream= new FileOutputStream(outputfile);
            // The inner finally closes the stream even when the write fails. The exception then
            // reaches the outer catch.
            try{
                stream.write(objByteArrayOutputStream.toByteArray());
                stream.flush();
            }finally{
                stream.close();
            }
            file_img=outputfile;
            // The ImageView only carried the bitmap, so it is cleared. Disabling the cache frees
            // it, which means the next save has to go through btn_save_img again to rebuild it.
            img.setImageResource(0);
            output.setDrawingCacheEnabled(false);
            Toast toast=Toast.makeText(this,"Save Successfully",Toast.LENGTH_LONG);
            // Restyles the toast's default view where there is one: getView() returns null for
            // text toasts on newer platform versions.
            if(toast.getView()!=null) toast.getView().setBackgroundResource(R.drawable.toast);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            // Both calls sit in the same try block, so an exception in Notification skips the
            // gallery insert.
            Notification(outputfile);
            addImageGallery(outputfile);


        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Entry point of a save: it takes a View, as a click handler does. It fetches the preview
     * again, enables and builds its drawing cache, which SaveFile reads, and then starts the
     * permission check.
     */
    public void btn_save_img(View view){
        output=(TextView) findViewById(R.id.textView);
        output.setDrawingCacheEnabled(true);
        output.buildDrawingCache();
        permission_Check();
    }
    private void addImageGallery(File file){
        ContentValues values=new ContentValues();
        // Registers the saved path with MediaStore so that gallery apps list the picture. The MIME
        // type matches the PNG format written by savePhoto.
        values.put(MediaStore.Images.Media.DATA,file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE,"image/png");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Three ids have their own branches. Any other id, including unknown ones, shows the about
        // dialog.
        int id=item.getItemId();

        if(id==R.id.menu_1){

            final android.support.v7.app.AlertDialog alertDialog ;
            alertDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle("Save Path");
            alertDialog.setIcon(R.mipmap.ic_launcher);
            // The folder savePhoto saves in, computed the same way.
            alertDialog.setMessage(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/CTTI/");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                                         alertDialog.cancel();
                        } });

            alertDialog.show();
        }else if(id==R.id.menu_2){
            String textshare="App:Convert Text to Image";
            String urlapp="https://play.google.com/store/apps/details?id=com.jalbetix.convert_text_to_image";
            Intent share_app=new Intent(android.content.Intent.ACTION_SEND);
            share_app.setType("text/plain");
            String share=textshare+"\n"+urlapp;
            share_app.putExtra(Intent.EXTRA_TEXT,share);
            // A chooser is used, so the user picks the sharing app each time.
            startActivity(Intent.createChooser(share_app,"Shere"));
        }else if(id==R.id.menu_3){
            // The contact dialog is rebuilt on every tap and stored in ContactUs, so onClick can
            // match the latest instance.
            AlertDialog.Builder Contact_builder = new AlertDialog.Builder(this);
            Contact_builder.setTitle("Contact us");
            Contact_builder.setItems(contact, this);
            Contact_builder.setIcon(R.mipmap.ic_launcher);
            Contact_builder.setNegativeButton("cancel",null);
            ContactUs = Contact_builder.create();
            ContactUs.show();
        } else{
            final android.support.v7.app.AlertDialog alertDialog ;
            alertDialog = new android.support.v7.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle("Convert Text to Image");
            alertDialog.setIcon(R.mipmap.ic_launcher);
           alertDialog.setMessage("Programming by:Sam Doe\n Version:1.0");
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            alertDialog.cancel();                        } });

            alertDialog.show();

        }


        return true;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int pos) {
        // The source dialog is found by comparing with the stored dialog fields, and pos is the
        // tapped item's index in that dialog's array. A dialog that matches none of the fields is
        // ignored.
        if(dialogInterface.equals(Efont_Dialog)){
            if (pos==0){
                face=Typeface.createFromAsset(getAssets(),"sedgwickavedisplay.ttf");
                output.setTypeface(face);
            }else if(pos==1){
                face=Typeface.createFromAsset(getAssets(),"greatvibes.ttf");
                output.setTypeface(face);
            } else if(pos==2){
                face=Typeface.createFromAsset(getAssets(),"caveatbrush.ttf");
                output.setTypeface(face);
            }else if (pos==3){
                face=Typeface.createFromAsset(getAssets(),"pacifico.ttf");
                output.setTypeface(face);
            }else {
                face=Typeface.createFromAsset(getAssets(),"rawy.ttf");
                output.setTypeface(face);
            }
        } else if (dialogInterface.equals(Afont_Dialog)){
            if (pos==0){
                face=Typeface.createFromAsset(getAssets(),"abdosalem.ttf");
                output.setTypeface(face);
            }else if(pos==1){
                face=Typeface.createFromAsset(getAssets(),"bustanbold.ttf");
                output.setTypeface(face);
            } else if(pos==2){
                face=Typeface.createFromAsset(getAssets(),"aqlaam.otf");
                output.setTypeface(face);
            }else {
                face=Typeface.createFromAsset(getAssets(),"rawy.ttf");
                output.setTypeface(face);
            }
        }else if(dialogInterface.equals(ContactUs)){
            if(pos==0){
                try{
                    // startActivity throws when no installed app handles this intent, and the
                    // catch turns that into a toast.
                    Intent send_email=new Intent(Intent.ACTION_SEND);
                    send_email.setData(Uri.parse("mailto:"));
                    send_email.setType("message/rfc822");
                    send_email.putExtra(Intent.EXTRA_EMAIL,new String[]{"contact@mail.example"});
                    send_email.putExtra(Intent.EXTRA_TEXT,"");
                    startActivity(send_email);
                }catch (Exception e){
                    Toast.makeText(this, "Sorry!\n No E_mail Appliction", Toast.LENGTH_SHORT).show();
                }
            } else if(pos==1){
                Intent intent_telegram=new Intent(Intent.ACTION_VIEW);
                intent_telegram.setData(Uri.parse("https://telegram.me/app_dev"));
                // When no app can open the link, the tap does nothing and no message is shown.
                if(intent_telegram.resolveActivity(getPackageManager())!=null){
                    startActivity(intent_telegram);
                }
            }else {
                Intent intent_insta=new Intent(Intent.ACTION_VIEW);
                intent_insta.setData(Uri.parse("https://www.instagram.com/app_dev"));
                if(intent_insta.resolveActivity(getPackageManager())!=null){
                    startActivity(intent_insta);
                }
            }
        }
    }
    /**
     * Posts a notification for a saved picture that opens it in an image viewer when tapped. It
     * needs file_img and img_notificatin, both set during the same save. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras, and notification id 1
     * makes each save replace the previous notification instead of adding a new one.
     */
    public void Notification(File image){
        Intent intent=new Intent();
        intent.putExtra("title","");
        intent.putExtra("text",file_img.getAbsolutePath());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://"+image.getAbsolutePath()),"image/*");
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.BigPictureStyle pictureStyle=new NotificationCompat.BigPictureStyle();
        pictureStyle.bigPicture(img_notificatin);
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_download)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher))
                .setTicker("Save Image Successfully")
                .setContentTitle("Convert Text to Image")
                .setContentText("Path: "+file_img.getAbsolutePath())
                .setContentIntent(pIntent)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setStyle(pictureStyle)
                .setAutoCancel(true);
        NotificationManager notificationmanager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationmanager.notify(1,builder.build());
    }


}
