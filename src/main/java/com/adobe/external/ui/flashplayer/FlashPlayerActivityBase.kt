/*
 * Runs a game inside the flash player entry activity and overlays on-screen controls that send key
 * events to the content view. onCreate registers a listener for interstitial and control events
 * and reads the game from the intent. Once the content view has a size, it adds letterbox bars, an
 * optional home button, buttons and joysticks parsed from the game's control config, and a toggle,
 * then binds control set 0. A swap button flips between two control sets and rebinds every
 * control. After onStop a countdown finishes the activity unless it resumes first, and onDestroy
 * kills the process.
 */
package com.adobe.external.ui.flashplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ToggleButton

import androidx.core.content.ContextCompat

import flash.player.app.model.ProductGame
import app.gamebox.core.prefs.AppPrefs
import flash.player.app.ui.flashplayer.ControlToggleListener
import flash.player.app.ui.flashplayer.ExitHomeListener
import flash.player.app.ui.flashplayer.ExitRenderListener
import flash.player.app.ui.flashplayer.FlashPresenter
import flash.player.app.ui.flashplayer.FlashView
import flash.player.app.ui.flashplayer.HomeClickListener
import flash.player.app.ui.flashplayer.JoystickMoveListener
import flash.player.app.util.assets.AssetStats

import com.adobe.external.App
import com.jack.blacksmith.y8.R
import com.adobe.external.ui.Admob.ShowAdmobInter
import com.adobe.external.ui.loading.LoadingGameActivityBase
import com.adobe.flashplayer.AppEntry
import com.dmobin.flash.android.event.DmobinEvent

import io.github.controlwear.virtual.joystick.android.JoystickView

import java.io.File

open class FlashPlayerActivityBase : AppEntry(), FlashView {

    /**
     * A new presenter is created on each onResume with this activity as its view, and it is
     * detached in onDestroy.
     */
    private var presenter: FlashPresenter? = null
    /**
     * The active control set is 0 or 1. A swap button flips it, and it is passed to bindControls
     * as the mode.
     */
    var controlSet = 0
    var game: ProductGame? = null
    var contentLayout: FrameLayout? = null
    var controlToggle: ToggleButton? = null
    /**
     * True between onResume and onStop. The countdown started in onStop cancels itself while this
     * is true.
     */
    var resumed = false
    /**
     * Set when the interstitial screen is launched and cleared in onResume, so repeated Show_Inter
     * events don't start another launch while one is pending.
     */
    var interShowing = false
    /**
     * buttons, buttonTexts and buttonKeys share indexes, so entry i of each comes from the same
     * config line. The two string lists hold ';'-separated values, one per control set.
     */
    private val buttons = ArrayList<Button>()
    private val buttonTexts = ArrayList<String>()
    private val buttonKeys = ArrayList<String>()
    /**
     * This list runs parallel to joystickViews. Each entry holds ';'-separated key codes, one per
     * control set.
     */
    private val joystickKeys = ArrayList<String>()
    private val joystickViews = ArrayList<JoystickView>()
    /**
     * Holds every button and joystick built from the config, and all of them are created
     * invisible.
     */
    val controlViews = ArrayList<View>()
    /**
     * Read from the intent with a default of true. The home button is added only when it is false.
     */
    var review = true
    private var controlLines: List<String> = ArrayList()

    /**
     * Read once when the activity is constructed. The exit dialog compares it with the current
     * preference to decide whether to show the restart button.
     */
    val startRenderMode = AppPrefs.instance().renderMode()

    /**
     * Uses the same shared ad controller check that the interstitial screen makes before it shows
     * an ad.
     */
    private fun isInterIntervalElapsed() = App.adController().isInterIntervalElapsed()

    // type 0 is the game's width and type 1 its height: the short side is the width in portrait
    // and the height in landscape
    private fun getLayoutSize(type: Int): Int {
        var longSide = contentLayout!!.width
        var shortSide = contentLayout!!.width

        if (contentLayout!!.width < contentLayout!!.height)
            longSide = contentLayout!!.height
        else
            shortSide = contentLayout!!.height

        // For example, a 1920x1080 view gives longSide 1920 and shortSide 1080. A landscape game
        // (portraitMode false) then gets 1920 for type 0 and 1080 for type 1.
        return if (game!!.portraitMode == (type == 0)) shortSide else longSide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter?.attach(this)
        // Show_Inter opens the interstitial screen only when the interval has passed, the user
        // isn't premium, no interstitial screen is active and none is pending. Show_Control and
        // Hide_Control set the toggle's checked state, which fires ControlToggleListener.
        DmobinEvent.DmobinEvent.setListener(object : DmobinEvent.DmobinEventListener {
            override fun eventListener(eventName: String) {
                when (eventName) {
                    "Show_Inter" -> {
                        if (isInterIntervalElapsed() && !AppPrefs.instance().isPremium() && !ShowAdmobInter.isActive() && !interShowing) {
                            interShowing = true
                            val i = Intent(App.context(), ShowAdmobInter::class.java)
                            startActivity(i)
                        }
                    }

                    "Show_Control" -> {
                        controlToggle!!.isChecked = true
                    }

                    "Hide_Control" -> {
                        controlToggle!!.isChecked = false
                    }

                }
            }
        })
        super.onCreate(savedInstanceState)

        LoadingGameActivityBase.startLoading()

        // The game is required, because the cast throws if the "games" extra is missing or isn't a
        // ProductGame.
        game = intent.getSerializableExtra("games") as ProductGame
        LoadingGameActivityBase.finishLoading()
        review = intent.getBooleanExtra(" isReview", true)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Every overlay below is added to this frame, the one that holds the activity's content.
        contentLayout = findViewById(android.R.id.content)

        // Layout work waits for post so the content view has its measured width and height. size
        // is its shorter side, and every control dimension is a percentage of it.
        contentLayout!!.post {
            addLetterboxBars(this)
            var size = contentLayout!!.height
            if (contentLayout!!.height > contentLayout!!.width) size = contentLayout!!.width
            if (!review) {
                val homeButton = ImageView(this)
                // The home button is a square 10% of size with a 3% margin on each side. For
                // example, size 1080 gives 108 px and a 32 px margin.
                val p = (size * 10f / 100f).toInt()
                val params = FrameLayout.LayoutParams(p, p)
                val mrg = (size * 3f / 100f).toInt()
                params.setMargins(mrg, mrg, mrg, mrg)
                homeButton.layoutParams = params
                homeButton.adjustViewBounds = true
                homeButton.elevation = 5f
                homeButton.translationZ = 5f

                homeButton.setImageResource(R.drawable.ic_btn_home2)

                homeButton.setOnClickListener(HomeClickListener(this))
                params.gravity = Gravity.TOP or Gravity.START
                contentLayout!!.addView(homeButton)
            }
            // Each config line reads gravity,left,top,right,bottom,w,h,type,text,keys. The
            // margins, w and h are percentages of size. Type 1 makes a joystick and any other
            // value makes a button, and text and keys hold ';'-separated values per control set.
            val ctrDef = game!!.controlsConfig
            if (ctrDef.isNotBlank()) {
                controlLines = ctrDef.split("\n")
                if (controlLines.isNotEmpty()) {
                    for (rawLine in controlLines) {
                        if (rawLine.isBlank()) continue
                        val line = rawLine.split(",")
                        val gravity = line[0].toInt()
                        val left = line[1].toFloat()
                        val top = line[2].toFloat()
                        val right = line[3].toFloat()
                        val bottom = line[4].toFloat()
                        val w = line[5].toFloat()
                        val h = line[6].toFloat()
                        val controlType = line[7].toInt()

                        // For example, with size 1080, w and h of 12 and left of 5, the control is
                        // 129x129 px with a 54 px left margin.
                        val paramsButton = FrameLayout.LayoutParams(
                                (size * w / 100f).toInt(), (h * size / 100f).toInt()
                        )
                        paramsButton.setMargins(
                                (left * size / 100f).toInt(), (top * size / 100f).toInt(), (right * size / 100f).toInt(),
                                (bottom * size / 100f).toInt()
                        )

                        paramsButton.gravity = gravity
                        // A joystick reads only the keys field (index 9) and skips the button
                        // setup below.
                        if (controlType == 1) {

                            val joystickView = JoystickView(this)
                            joystickView.background =
                                    ContextCompat.getDrawable(App.context(), R.drawable.ic_btn_joystick2)
                            joystickView.visibility = View.INVISIBLE
                            joystickView.layoutParams = paramsButton
                            controlViews.add(joystickView)
                            contentLayout!!.addView(joystickView)
                            joystickViews.add(joystickView)
                            joystickKeys.add(line[9])

                            continue
                        }

                        val button = Button(this)
                        button.setTextColor(
                                ContextCompat.getColor(
                                        App.context(),
                                        R.color.colorWhite
                                )
                        )

                        // Text size is a sixth of the button width in the same percent units, cut
                        // to a whole number. For example, w 12 at size 1080 gives 21.
                        button.textSize = ((w / 6) * size / 100f).toInt().toFloat()

                        button.layoutParams = paramsButton

                        button.visibility = View.INVISIBLE
                        contentLayout!!.addView(button)

                        buttons.add(button)
                        buttonTexts.add(line[8])
                        buttonKeys.add(line[9])

                        controlViews.add(button)
                    }
                    // The toggle is created only for a non-blank config. It sits at the top end
                    // corner with the same 10% size and 3% margin as the home button.
                    controlToggle = ToggleButton(this)
                    val p2 = (size * 10f / 100f).toInt()
                    val paramsToggle = FrameLayout.LayoutParams(p2, p2)
                    val mrg2 = (size * 3f / 100f).toInt()
                    paramsToggle.setMargins(mrg2, mrg2, mrg2, mrg2)

                    paramsToggle.gravity = Gravity.TOP or Gravity.END
                    controlToggle!!.layoutParams = paramsToggle
                    controlToggle!!.gravity = Gravity.CENTER

                    controlToggle!!.textOn = ""
                    controlToggle!!.textOff = ""
                    controlToggle!!.setBackgroundResource(R.drawable.ic_toggle)
                    controlToggle!!.isChecked = false
                    controlToggle!!.setOnCheckedChangeListener(ControlToggleListener(this))

                    contentLayout!!.addView(controlToggle)
                }
            }
            // Binding runs last, after all controls exist, and gives each one its drawable, its
            // key and its touch or move handler for set 0.
            bindControls(this, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter?.detach()
        // The app process ends right after the presenter is detached.
        Process.killProcess(Process.myPid())
    }

    override fun onResume() {
        super.onResume()
        presenter = FlashPresenter().also { it.view = this@FlashPlayerActivityBase }
        resumed = true
        interShowing = false
    }

    override fun onStop() {
        super.onStop()
        resumed = false

        val prefs = AppPrefs.instance()
        // The timeout in ms comes from preferences and defaults to 10000. The timer ticks each
        // second and cancels itself once the activity is resumed again. Otherwise it finishes the
        // activity.
        val timeoutMs = prefs.preferences.getLong(prefs.timeoutKey, 10000L)

        object : CountDownTimer(timeoutMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (resumed) cancel()
            }

            override fun onFinish() {
                finish()
            }
        }.start()
    }

    companion object {
        fun addLetterboxBars(base: FlashPlayerActivityBase) {
            val cacheDir = base.cacheDir
            val assetFolder = File(
                    cacheDir,
                    "app${File.separator}assets"
            )
            val assets = AssetStats(assetFolder)
            // Bars are skipped when the count is zero, which also keeps the division below from
            // dividing by zero.
            if (assets.count() == 0) return

            // black bars fill the space the content does not cover
            val barsWidth =
                    base.getLayoutSize(0) - ((base.getLayoutSize(1) * assets.ratio) / assets.count())

            val rightLetterboxBar = ImageView(base)
            val leftLetterboxBar = ImageView(base)
            val paramsRightLetterboxBar =
                    FrameLayout.LayoutParams(barsWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT)
            paramsRightLetterboxBar.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            rightLetterboxBar.layoutParams = paramsRightLetterboxBar
            rightLetterboxBar.setBackgroundColor(Color.BLACK)

            val paramsLeftLetterboxBar =
                    FrameLayout.LayoutParams(barsWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT)
            paramsLeftLetterboxBar.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            leftLetterboxBar.layoutParams = paramsLeftLetterboxBar
            leftLetterboxBar.setBackgroundColor(Color.BLACK)

            base.contentLayout!!.addView(rightLetterboxBar)
            base.contentLayout!!.addView(leftLetterboxBar)
        }

        fun bindControls(base: FlashPlayerActivityBase, mode: Int) {
            // For each control, the ';'-separated lists are split and entry mode is picked. A
            // control with fewer sets falls back to entry 0, so keys "19;0" with mode 1 picks 0,
            // while keys "62" always picks 62.
            for (i in base.buttons.indices) {
                val textSet = base.buttonTexts[i].split(";")
                val keySet = base.buttonKeys[i].split(";")
                base.setupButton(base.buttons[i], keySet, textSet, mode)
            }
            for (x in base.joystickViews.indices) {
                val joystickView = base.joystickViews[x]
                val keySets = base.joystickKeys[x].split(";")
                val joystickKeyCode = keySets[if (mode < keySets.size) mode else 0].toInt()
                // The new listener replaces the earlier one, so rebinding after a swap changes the
                // key code the joystick sends.
                joystickView.setOnMoveListener(JoystickMoveListener(base, joystickKeyCode))
            }
        }

        fun showExitDialog(base: FlashPlayerActivityBase) {
            val inflater: LayoutInflater =
                    base.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.fragment_exit_game, null)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val focusable = true
            // The popup is full-screen and focusable, and it is shown centred over the content
            // view.
            val popupWindow = PopupWindow(view, width, height, focusable)

            popupWindow.showAtLocation(base.contentLayout, Gravity.CENTER, 0, 0)

            val renderCPU = view.findViewById<RadioButton>(R.id.btCPU)
            // Exactly one radio button matches the stored mode: 2 checks CPU, 1 checks GPU and 0
            // checks auto.
            renderCPU.isChecked = AppPrefs.instance().renderMode() == 2
            val renderGPU = view.findViewById<RadioButton>(R.id.btGPU)
            renderGPU.isChecked = AppPrefs.instance().renderMode() == 1
            val renderAuto = view.findViewById<RadioButton>(R.id.btAuto)
            renderAuto.isChecked = AppPrefs.instance().renderMode() == 0

            view.findViewById<Button>(R.id.btHome).setOnClickListener(
                    ExitHomeListener(
                            base,
                            popupWindow
                    )
            )
            // The restart button shows only when the stored render mode differs from the mode read
            // when this activity was created.
            base.run {
                view.findViewById<Button>(R.id.btRestart).visibility =
                        if (startRenderMode != AppPrefs.instance().renderMode()) View.VISIBLE
                        else View.GONE
            }

            view.findViewById<ImageView>(R.id.btClose)
                    .setOnClickListener(ExitDialogListener(0, popupWindow))

            view.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(
                    ExitRenderListener(
                            base,
                            view
                    )
            )
            view.findViewById<Button>(R.id.btRestart)
                    .setOnClickListener(ExitDialogListener(1, base))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupButton(
        imageBtn: Button,
        keys: List<String>,
        texts: List<String>,
        mode: Int
    ) {
        // A mode beyond the listed sets falls back to set 0. texts is indexed the same way, so it
        // needs at least as many entries as keys.
        var index = mode
        if (index >= keys.size) index = 0
        val keyCode = keys[index].toInt()
        val text = texts[index]
        // key code 0 switches between the control sets
        val swapsControls = keyCode == 0
        // The key code picks the look. Code 0 gets a swap icon, and the four d-pad codes share one
        // arrow drawable turned by rotation (up 0, right 90, down 180, left 270). Space gets its
        // own icon, and any other code gets a generic button labelled with the text.
        when (keyCode) {
            0 -> {
                imageBtn.rotation = 0f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_swap_06)
                imageBtn.text = ""
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                imageBtn.rotation = 0f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_move1)
                imageBtn.text = ""
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                imageBtn.rotation = 180f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_move1)
                imageBtn.text = ""
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                imageBtn.rotation = 270f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_move1)
                imageBtn.text = ""
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                imageBtn.rotation = 90f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_move1)
                imageBtn.text = ""
            }
            KeyEvent.KEYCODE_SPACE -> {
                imageBtn.setBackgroundResource(R.drawable.ic_btn_space)
                imageBtn.rotation = 0f
                imageBtn.text = ""
            }
            else -> {
                imageBtn.rotation = 0f
                imageBtn.setBackgroundResource(R.drawable.ic_btn_button1)
                imageBtn.text = text
            }
        }

        // The handler returns true, so it consumes every touch, and each rebind replaces it.
        imageBtn.setOnTouchListener { _, event ->

            if (swapsControls) {
                if (event.action == MotionEvent.ACTION_UP) {
                    controlSet = if (controlSet == 0) 1 else 0
                    bindControls(this@FlashPlayerActivityBase, controlSet)
                }
            }

            // Down and hover enter become key down, while up, cancel and hover exit become key up.
            // Other actions, such as move, send no key event.
            if (event.action == MotionEvent.ACTION_DOWN
                || event.action == MotionEvent.ACTION_UP
                || event.action == MotionEvent.ACTION_CANCEL
                || event.action == MotionEvent.ACTION_HOVER_ENTER || event.action == MotionEvent.ACTION_HOVER_EXIT
            ) {
                val action: Int =
                        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_HOVER_EXIT) {
                            KeyEvent.ACTION_UP
                        } else {
                            KeyEvent.ACTION_DOWN
                        }
                contentLayout!!.dispatchKeyEvent(KeyEvent(action, keyCode))
            }
            true
        }
    }
}
