/*
 * Runs the chat screen for one diary entry, whose key and title arrive as intent extras. It
 * watches that entry's chats in ItemViewModel and shows them in a RecyclerView, with the newest
 * chat first. The screen turns typed text, camera photos and gallery picks into Chats rows. Picked
 * and captured images are first written to a "Chat Diary" folder under the app's external files
 * directory, and only then are their paths stored. Text and image items open popup menus, bottom
 * sheets or dialogs that edit, share or delete chats through the same view model.
 */
package com.example.chatdiary.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.adapters.ChatAdapter
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityChatBinding
import com.example.chatdiary.databinding.DialogDeleteBinding
import com.example.chatdiary.interfaces.OnChatItemClick
import com.example.chatdiary.ui.component.bottomSheet.OpenBottomSheetOfMultipleImages
import com.example.chatdiary.ui.component.bottomSheet.OpenEditTextBottomSheet
import com.example.chatdiary.ui.component.bottomSheet.OpenSingleImageBottomSheet
import com.example.chatdiary.ui.component.dialog.DeleteDialog
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.checkPermissions
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showPermissionDialog
import com.example.chatdiary.utils.showPopupMenu
import com.example.chatdiary.viewModels.ItemViewModel
import com.vanniktech.emoji.EmojiPopup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's click callback, so the chat items call back into this activity to edit,
 * share, view or delete chats.
 */
class ChatActivity : ThemeClass() , OnChatItemClick {
    /**
     * Inflated lazily on first access, so setContentView(binding.root) in onCreate must run before
     * any view is used.
     */
    val binding: ActivityChatBinding by lazy { ActivityChatBinding.inflate(layoutInflater) }
    private val itemViewModel: ItemViewModel by viewModel()
    private var chatAdapter: ChatAdapter? = null
    private var title: String? = null
    /**
     * The entry key read from the "item_title" extra. Every new chat stores primaryKey.toString(),
     * which gives the text "null" if the extra is absent.
     */
    var primaryKey: String? = null
    private var filePath: String? = null
    private var outputFile: File? = null
    /**
     * Set by getCurrentTime() just before each Chats is built; the !! reads rely on that call
     * coming first.
     */
    var timeStamp: Long? = null
    /**
     * Gallery copies append their absolute paths here, and every image chat built in this activity
     * receives this list. selectImagesFromGallery clears it before each new pick.
     */
    val savedImagePaths = mutableListOf<String>()
    private var mOpenBottomSheetOfMultipleImages: OpenBottomSheetOfMultipleImages? = null
    /**
     * Makes sure the native ad is requested only on the first non-empty list emission, not on
     * every database change.
     */
    private var isFirstLoad = true
    /**
     * Holds the number of images in the last multi-select pick. It decides whether images become
     * separate chats or one grouped chat.
     */
    private var imageCounter = 0

    /**
     * getData registers the observer before setChatAdapter creates the adapter. LiveData delivers
     * values only once the activity is started, so chatAdapter is set by the time the observer
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getData()
        setChatAdapter()

        // The emoji popup is anchored to the root view and types into edtText; the emoji button
        // toggles it open and closed.
        val popup = EmojiPopup(binding.rootView, binding.edtText)
        binding.toolbar.apply {
            imgSetting.visibility = View.INVISIBLE
            imgSearch.visibility = View.INVISIBLE
            imgPremium.visibility = View.GONE
            imgMenu.setImageResource(R.drawable.ic_back)
            imgMenu.onSingleClick(this@ChatActivity) { finish() }
        }
        binding.apply {
            imgEmoji.onSingleClick(this@ChatActivity) { popup.toggle() }
            imgOpenCamera.onSingleClick(this@ChatActivity) {
                Log.e("TAG", "onCreate: " + checkPermissions(this@ChatActivity))
                // Both camera and gallery actions run at once if checkPermissions passes.
                // Otherwise the same action is passed to showPermissionDialog to run later.
                if (checkPermissions(this@ChatActivity)) {
                    captureImage()
                } else
                    showPermissionDialog(this@ChatActivity) { captureImage() }
            }
            addAttachment.onSingleClick(this@ChatActivity) {
                if (checkPermissions(this@ChatActivity)) {
                    selectImagesFromGallery()
                } else {
                    showPermissionDialog(this@ChatActivity) { selectImagesFromGallery() }
                }
            }
            btnSendMessage.onSingleClick(this@ChatActivity) {
                // The send button is shown only while the text is non-empty (see onTextChanged),
                // so this normally builds a text chat.
                edtText.text?.let { message ->
                    getCurrentTime() // Get the current time
                    // In this file the second argument is 0 for text chats, 1 for chats with one
                    // image file and 2 for chats that hold several image paths; text chats leave
                    // the file path empty.
                    val chat = Chats(
                        0,
                        0,
                        primaryKey.toString(),
                        message.toString(),
                        "",
                        emptyList<String>(),
                        timeStamp!!
                    )
                    itemViewModel.addChat(chat)
                    // Clearing the field fires onTextChanged with empty text, which hides the send
                    // button again and brings back the attachment and camera buttons.
                    edtText.text?.clear()
                } ?: Log.d("TAG", "message was null.")
            }

            edtText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // This method is called before the text is changed.
                }

                // Send and the two attachment buttons are never visible together: a non-empty
                // field shows only send, and an empty field shows only the attachment and camera
                // buttons.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // This method is called when the text is changing.
                    if (s.isNotEmpty()) {
                        // Text is not empty, show the send button
                        btnSendMessage.visibility = View.VISIBLE
                        addAttachment.visibility = View.GONE
                        imgOpenCamera.visibility = View.GONE
                    } else {
                        // Text is empty, hide the send button
                        btnSendMessage.visibility = View.GONE
                        addAttachment.visibility = View.VISIBLE
                        imgOpenCamera.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable) {

                    // This method is called after the text has changed.

                }
            })


            // Registers a back-press callback on the dispatcher that simply finishes, the same as
            // the toolbar back icon.
            this@ChatActivity.activityBackPress(onBackPressedDispatcher) {
                finish()
            }
        }
    }

    /**
     * Loads the chat-screen native ad into the nativeAdLayout views. Whether the hyper-native path
     * is used comes from the remote config value, which may be null if settings were not fetched.
     */
    private fun initNativeAds() {
        refreshAd(
            activity = this@ChatActivity,
            cvSplashNativeAd = binding.nativeAdLayout.cvSplashNativeAd,
            shimmerContainerSetting = binding.nativeAdLayout.shimmerContainerSetting,
            nativeAdLayout = R.layout.admob_native_ad_layout,
            flAdplaceholder = binding.nativeAdLayout.adFrame,
            adUnitId = getString(R.string.chat_screen_native_ad),
            isHyperNativeWork = RemoteClient.remoteAdSettings?.nativeChatScreen?.value
        )
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val resultLauncherForImageCapture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no EXTRA_OUTPUT given, ACTION_IMAGE_CAPTURE returns only a small bitmap
                // under the "data" extra. That thumbnail is what gets saved.
                val capturedImage: Bitmap = result.data?.extras?.get("data") as Bitmap
                // Save the image to internal storage
                saveImageToInternalStorage(capturedImage)
            }
        }


    fun captureImage() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        resultLauncherForImageCapture.launch(cameraIntent)
    }

    /**
     * Turns each picked image into a local file copy, then into one or more chats depending on how
     * many images were picked.
     */
    private val resultLauncherForGalleryImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedImageUris = mutableListOf<Uri>()
                // With EXTRA_ALLOW_MULTIPLE, several picks arrive in clipData and one pick usually
                // arrives in data. Only the clipData branch updates imageCounter.
                if (result.data?.clipData != null) {
                    // Multiple images are selected
                    val count = result.data?.clipData!!.itemCount
                    imageCounter = count
                    for (i in 0 until count) {
                        val imageUri = result.data?.clipData!!.getItemAt(i).uri
                        selectedImageUris.add(imageUri)
                    }
                } else {
                    // Only one image is selected
                    result.data?.data?.let {
                        selectedImageUris.add(it)
                    } ?: Log.d("TAG", "onActivityResult: No Image is selected")
                }

                // Each URI is streamed into "Chat Diary/<display name>", so picking a file whose
                // name already exists there overwrites that copy.
                for (uri in selectedImageUris) {
                    val inputStream = contentResolver.openInputStream(uri)
                    val fileName = getFileName(uri) // Use the display name of the picked file
                    val outputFileDirectory = applicationContext.getExternalFilesDir(null)
                    val chatDiaryDirectory = File(outputFileDirectory, "Chat Diary")
                    Log.d("TAG", "OutPut Path: $chatDiaryDirectory")
                    chatDiaryDirectory.mkdirs() // Create the directory if it doesn't exist
                    // outputFile and filePath are overwritten on every pass, so after the loop
                    // they refer to the last image copied.
                    outputFile = File(chatDiaryDirectory, fileName) // Create the file in the "Chat Diary" directory
                    val outputStream = FileOutputStream(outputFile)
                    filePath =
                        applicationContext.getExternalFilesDir(null).toString() + "/Chat Diary/" + fileName

                    // use closes both streams even if copyTo throws. If openInputStream returned
                    // null, the output file is still created but stays empty.
                    outputStream.use { output -> inputStream?.use { it.copyTo(output) } }
                    savedImagePaths.add(outputFile?.absolutePath!!)
                    getCurrentTime()
                    // Up to three images are stored as separate single-image chats
                    if (imageCounter <= 3)
                        itemViewModel.addChat(
                            Chats(
                                0,
                                1,
                                primaryKey.toString(),
                                "",
                                filePath!!,
                                savedImagePaths,
                                timeStamp!!
                            )
                        )
                }
                // Four or more images are stored together as one multi-image chat
                if (imageCounter >= 4) {
                    // Reached after all copies finish, so one type-2 chat carries all paths saved
                    // in this pick, stamped with the time of the last copy.
                    Log.d("TAG", "Saved Image Path " + savedImagePaths)
                    itemViewModel.addChat(
                        Chats(
                            0,
                            2,
                            primaryKey.toString(),
                            "",
                            "",
                            savedImagePaths,
                            timeStamp!!
                        )
                    )
                    // Reset so the next pick starts from 0 unless clipData sets it again.
                    imageCounter = 0

                }
            }
        }


    /**
     * Clears the shared path list first so the next result starts from an empty list, then asks
     * for any image type with multi-select allowed.
     */
    fun selectImagesFromGallery() {
        savedImagePaths.clear()
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*" // Limit to image types
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Enable multiple selection
        resultLauncherForGalleryImage.launch(galleryIntent)
    }


    /**
     * A vertical LinearLayoutManager; the ordering of chats comes from the list that getData hands
     * to the adapter.
     */
    private fun setChatAdapter() {
        chatAdapter = ChatAdapter(this@ChatActivity, this)
        binding.rvChat.apply {
            layoutManager = LinearLayoutManager(this@ChatActivity)
            adapter = chatAdapter
        }
    }

    /**
     * Sets the toolbar title from "item_title_name" and observes the chats for the "item_title"
     * key. Each emission toggles between the empty-diary view and the list.
     */
    private fun getData() {
        title = intent.getStringExtra("item_title_name")
        binding.toolbar.title.text = title.toString()

        primaryKey = intent.getStringExtra("item_title")

        itemViewModel.getItemsByTitle(primaryKey.toString()).observe(this) {
            binding.apply {
                if (it.isEmpty()) {
                    containerEmptyDiary.visibility = View.VISIBLE
                    rvChat.visibility = View.GONE
                    nativeAdLayout.root.visibility = View.GONE
                } else {
                    // The ad container is hidden while the list is empty and shown again here; the
                    // ad itself is loaded only once per activity instance.
                    if (isFirstLoad) {
                        isFirstLoad = false
                        binding.nativeAdLayout.root.visibility = View.VISIBLE
                        initNativeAds()
                    } else {
                        binding.nativeAdLayout.root.visibility = View.VISIBLE
                    }
                    containerEmptyDiary.visibility = View.GONE
                    rvChat.visibility = View.VISIBLE
                    // Hands the whole new list to the adapter on every emission, including after
                    // adds, edits and deletes.
                    chatAdapter?.setMessageString(it)
                }
            }
            binding.rvChat.apply {
                // Posting defers the scroll until after the new list has been handed to the
                // adapter, so it lands on the newest chat, first in the newest-first list.
                post {
                    // Scrolls to index 0 after each emission, including edits and deletes, not
                    // only new chats.
                    scrollToPosition(0)
                }
            }
        }
        Log.d("TAG", "getData: $savedImagePaths")
    }

    /**
     * Reads DISPLAY_NAME from the first cursor row, then keeps only the last path segment; for
     * example "a/b/photo.jpg" becomes "photo.jpg". An empty name, "." or ".." is replaced with a
     * random UUID, so the copy always lands directly inside "Chat Diary".
     */
    @SuppressLint("Range")
    private fun getFileName(uri: Uri): String {
        val returnCursor = contentResolver.query(uri, null, null, null, null)
        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        val baseName = File(name).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") {
            UUID.randomUUID().toString()
        } else {
            baseName
        }
    }

    /**
     * Writes the camera bitmap as a JPEG with a random UUID name, so captures never overwrite each
     * other. The chat is added only after the write succeeds.
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap) {
        val outputFileDirectory = getExternalFilesDir(null)
        val chatDiaryDirectory = File(outputFileDirectory, "Chat Diary")

        if (!chatDiaryDirectory.exists()) {
            chatDiaryDirectory.mkdirs() // Create the directory if it doesn't exist
        }

        val name = UUID.randomUUID().toString() + ".jpg" // Generate a unique name for the image
        val file = File(chatDiaryDirectory, name) // Create the file in the "Chat Diary" directory

        try {
            val outputStream: OutputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting, so the size of the saved file depends only
            // on the thumbnail's dimensions.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            // No chat points at an image that was not written.
            e.printStackTrace()
            return
        }
        getCurrentTime()
        itemViewModel.addChat(
            Chats(
                0,
                1,
                primaryKey.toString(),
                "",
                file.path, savedImagePaths, timeStamp!!
            )
        )
        Log.d("TAG", "saveImageToInternalStorage: " + file.path + " Time : " + timeStamp)
    }

    /**
     * Stores the wall-clock time in milliseconds; each chat-building path calls this right before
     * reading timeStamp!!.
     */
    fun getCurrentTime() {
        val calendar = Calendar.getInstance()
        timeStamp = calendar.timeInMillis
    }

    /**
     * Text chats get an edit/delete/share menu anchored to the tapped view. Delete goes through a
     * confirmation dialog before calling deleteChat.
     */
    override fun onStringClick(position: Int, model: Chats, view: View) {
        view.showPopupMenu(R.menu.chat_edit_text_menu) { item ->
            when (item.itemId) {
                R.id.edit -> {
                    openEditTextBottomSheet(model)
                }

                R.id.delete -> {
                    DeleteDialog(
                        this@ChatActivity,
                        getString(R.string.are_you_sure_you_want_to_delete_this_message),
                        getString(R.string.delete),
                        deleteListener = {
                            itemViewModel.deleteChat(model)
                        }
                    ).show()
                }

                R.id.share -> {
                    shareText(model.chatMsg)
                }
            }
        }
    }

    /**
     * The shared text is the message with two leading spaces, and the chooser is always shown
     * instead of a default app.
     */
    private fun shareText(chatMsg: String?) {
        val sendIntent: Intent = Intent().apply {
            setAction(Intent.ACTION_SEND)
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "  $chatMsg"
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share Via"))
    }

    /**
     * Both image callbacks open their bottom sheet from inside showInterstitialClick's callback,
     * so the sheet appears only when that callback runs.
     */
    override fun onSingleImageClick(position: Int, model: Chats) {
        InterstitialAds.showInterstitialClick(this@ChatActivity) {
            openSingleImageBottomSheet(model)
        }
    }

    override fun onMultipleImageClick(position: Int, model: Chats) {

        InterstitialAds.showInterstitialClick(this@ChatActivity) {
            openBottomSheetOfMultipleImages(model)
        }

    }

    /**
     * The saved edit is applied to the same Chats object that was shown, and then updateChat
     * writes that object back.
     */
    private fun openEditTextBottomSheet(model: Chats) {
        OpenEditTextBottomSheet(
            this@ChatActivity,
            model,
            saveListener = { updatedMsg ->
                InterstitialAds.showInterstitialClick(this@ChatActivity) {
                    model.chatMsg= updatedMsg
                    itemViewModel.updateChat(
                        model
                    )
                }
            }
        ).show()
    }


    /**
     * The deleteListener ignores its chatModel argument and deletes the model that opened the
     * sheet.
     */
    private fun openSingleImageBottomSheet(model: Chats) {
        OpenSingleImageBottomSheet(
            this@ChatActivity,
            model,
            deleteListener = { chatModel ->
                itemViewModel.deleteChat(
                    model
                )
            }
        ).show()
    }

    /**
     * The sheet is kept in a field so the delete dialog it opens can dismiss it after a confirmed
     * delete.
     */
    private fun openBottomSheetOfMultipleImages(model: Chats) {
        mOpenBottomSheetOfMultipleImages = OpenBottomSheetOfMultipleImages(
            this@ChatActivity,
            model,
            showDialogListener = { model ->
                showAlertDialog(model, mOpenBottomSheetOfMultipleImages)
            }
        )
        mOpenBottomSheetOfMultipleImages?.show()
    }

    /**
     * Builds a confirmation dialog from the shared delete layout, with the text "delete content"
     * and a delete button.
     */
    private fun showAlertDialog(
        model: Chats,
        bottomSheet: OpenBottomSheetOfMultipleImages?,
    ) {
        // Create a Dialog object with a custom style
        val dialog = Dialog(this@ChatActivity, R.style.CustomDialog)

        // Inflate the delete dialog layout
        val binding = DialogDeleteBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // Set the title and confirm button text of the dialog
        binding.tvTitle.text = this@ChatActivity.resources.getString(R.string.delete_content)
        binding.btnClear.text = this@ChatActivity.resources.getString(R.string.delete)

        // Set a single click listener for the confirm button in the dialog
        binding.btnClear.onSingleClick(this@ChatActivity) {
            // The chat is deleted before the sheet and the dialog are closed, so the sheet never
            // stays open over a removed chat.
            itemViewModel.deleteChat(model)
            bottomSheet?.dismiss()
            dialog.dismiss()

        }

        // Set a single click listener for the cancel button in the dialog
        binding.btnCancel.onSingleClick(this@ChatActivity) {
            // Dismiss (close) the dialog
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

}
