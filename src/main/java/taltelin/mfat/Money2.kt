/*
 * Shows the premium paywall: it loads a named Adapty paywall and its products, puts their prices
 * on three selectable cards or a single lifetime price block, and starts a purchase or a restore
 * through Adapty. onCreate reads the stored pro state from Money, setData picks the starting card
 * and wires the buttons, and the asynchronous product callback fills mapOfPro before setPrices and
 * setSelectedCardPrice rewrite the texts. selectedCardId, selectedProductId and activeProductIdId
 * are shared by these steps and by the subscribe click, which only buys the product that
 * setSelectedCardPrice last matched. When a purchase or restore reports an active "premium" access
 * level, the result is saved through Money, a toast is shown and restart is called.
 */
package taltelin.mfat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.bumptech.glide.Glide
import androidx.appcompat.app.AppCompatActivity
import taltelin.mfat.classes.money.FALogEvent
import taltelin.mfat.classes.money.Money
import taltelin.mfat.classes.money.MoneyShower
import taltelin.mfat.classes.money.SpinnerLoaderView
import taltelin.mfat.databinding.ActivityMoney2Binding
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MUtils2.dpToPx
import taltelin.mfat.helpers.MUtils2.restart
import taltelin.mfat.helpers.MUtils2.setUnderlineSpan
import taltelin.mfat.helpers.Utils
import java.math.RoundingMode

class Money2 : AppCompatActivity() {
    private lateinit var binding: ActivityMoney2Binding
    /**
     * Becomes true once setPrices runs, that is, only after the products have arrived.
     */
    var isConnected = false
    /**
     * Set in onDestroy and cleared at the end of onCreate; the purchase callback checks it so that
     * a result arriving after the screen is gone changes no views.
     */
    private var isDestroued = false
    /**
     * Read once from Money in onCreate and not updated in this class afterwards, even after a
     * purchase or a restore.
     */
    private var isProEnabled = false
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * True when the screen was opened through check(); onCreate then runs the restore flow without
     * a tap.
     */
    private var restoring = false

    /**
     * Key - item code
     * Value - item info
     */
    private val mapOfPro: MutableMap<String, AdaptyPaywallProduct> = mutableMapOf()


    // Subscriptions or lifetime
    private var isSubsView = true
    /**
     * Chosen by Money from the pro flag and the active product id, then passed to
     * Adapty.getPaywall, so pro and non-pro users can get different paywalls.
     */
    private var paywallName = ""

    //Cards
    private var selectedCardId = 1
    /**
     * Vendor product id that the subscribe button buys. It stays empty until setPrices or
     * setSelectedCardPrice matches a loaded product to the selected card, so taps before that do
     * nothing.
     */
    private var selectedProductId = ""

    // Active product
    private var activeProductId = ""
    /**
     * Index 0..2 of the card whose subscription is active, or -1 when nothing is active or when
     * getActiveProductIdId returned 3; it picks between the Active and Change labels on the
     * button.
     */
    private var activeProductIdId = -1

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleHelper.onAttach becomes the base, so every getString on
        // this screen resolves through it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so the overlay request and
        // the transparent status bar are set before super.onCreate and the inflation.
        with(window) {
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        binding = ActivityMoney2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.am2Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MoneyShower(this).showed()
        Glide.with(this).load(R.drawable.m2_bg).into(binding.am3Bg)
        setTitle("")
        isProEnabled = Money.isProEnabled(this@Money2)
        // Only the presence of the extra is checked; its boolean value is ignored.
        restoring = intent.hasExtra(checkPurchases)
        if (isProEnabled) {
            activeProductId = Money.getProductId(this@Money2)
        }
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
        val v = SpinnerLoaderView(this)
        v.layoutParams = LinearLayout.LayoutParams(dpToPx(48), dpToPx(48))
        binding.am3LoadingL.addView(v)
        // setData runs before the paywall request, so selectedCardId and activeProductIdId are
        // already set when the product callback calls setPrices.
        setData()
        // The button stays disabled until the paywall request finishes either way, which keeps it
        // from firing while mapOfPro is still empty.
        binding.am3Subscribe.isEnabled = false
        // Two chained calls: the products are requested only after the paywall itself loads, and
        // mapOfPro is filled only when both succeed.
        Adapty.getPaywall(paywallName) { result: AdaptyResult<AdaptyPaywall> ->
            if (result is AdaptyResult.Success) {
                val paywall = result.value
                Adapty.getPaywallProducts(paywall) { result1 ->
                    if (result1 is AdaptyResult.Success) {
                        products = result1.value
                        products?.let {
                            binding.am3LoadingL.removeAllViews()
                            binding.am3LoadingL.visibility = View.GONE
                            for (p in it) {
                                // Keyed by vendorProductId; if two products share an id, the later
                                // one replaces the earlier.
                                mapOfPro[p.vendorProductId] = p
                            }
                            setPrices()
                            binding.am3Subscribe.isEnabled = true
                        }
                        // The paywall view is logged only for users without pro, and only after
                        // the products loaded.
                        if (!isProEnabled) Adapty.logShowPaywall(paywall)
                    } else if (result1 is AdaptyResult.Error) {
                        // On failure the button is enabled again with an empty mapOfPro, so a tap
                        // finds no product and does nothing.
                        binding.am3Subscribe.isEnabled = true
                    }
                }
            } else if (result is AdaptyResult.Error) {
                binding.am3Subscribe.isEnabled = true
            }
        }
        binding.am3Restore.setOnClickListener {
            Adapty.restorePurchases { result: AdaptyResult<AdaptyProfile> ->
                if (result is AdaptyResult.Success) {
                    // handle the success
                    val profile = result.value
                    // Only the "premium" access level counts. When it is active, its vendor
                    // product id, or an empty string if that is null, is saved before the toast
                    // and restart. Otherwise the stored pro state is cleared. A restore error only
                    // shows a toast and leaves the stored state unchanged.
                    if (profile.accessLevels["premium"]?.isActive == true) {
                        Money.setProEnabled(this@Money2, profile.accessLevels["premium"]?.vendorProductId ?: "")
                        showPremiumDialog()
                    } else {
                        // There were no purchases found.
                        Money.setProDisabled(this@Money2)
                    }
                } else if (result is AdaptyResult.Error) {
                    // handle the error
                    Utils.toast(this, getString(R.string.am3RestoreNo))
                }
            }

        }
        // Opened by check() (Settings "restore"): the restore runs at once.
        if (restoring) binding.am3Restore.performClick()
        // The listener must exist before this performClick, which is why the restore shortcut
        // comes after it.
        isDestroued = false
    }

    /**
     * Walks mapOfPro in insertion order, which mutableMapOf keeps, so this is the order of the
     * product list, and writes each known product's price to its card or to the lifetime block. A
     * per-month figure divides the amount by the period, keeping two decimals rounded down: 29.99
     * over 3 gives 9.99, and 59.99 over 12 gives 4.99. The viewSubs and viewLifetime calls follow
     * the same order, so the last product that calls one of them decides which layout stays
     * visible.
     */
    fun setPrices() {
        isConnected = true
        for ((key, value) in mapOfPro) {
            if (key == Money.SKU[0]) {
                binding.m2Price.text = value.price.localizedString
                viewLifetime()
                // A loaded SKU[0] preselects card 0, but a pro user gets -1, which sends
                // setSelectedCardPrice into its branch for an owned lifetime purchase.
                selectedCardId = 0
                selectedProductId = Money.SKU[0]
                if (isProEnabled) selectedCardId = -1
            } else if (key == Money.SKU[1]) {
                // SKU[1] turns the third card into a lifetime option with no per-month line.
                binding.am3L3P.text = value.price.localizedString
                binding.am3L3PM.visibility = View.GONE
                binding.am3L3Title.text = getString(R.string.lifetime)
            } else if (key == Money.skuSubs[3]) {
                // skuSubs[3] and skuSubs[4] fill the first two cards and also overwrite their
                // titles with the 3- and 12-month strings.
                viewSubs()
                binding.am3L1P.text = value.price.localizedString
                binding.am3L1PM.visibility = View.VISIBLE
                binding.am3L1PM.text =
                    value.price.amount.divide(3.toBigDecimal(), 2, RoundingMode.DOWN).toString() + " " + value.price.currencySymbol + getString(
                        R.string.proPerMonth
                    )
                binding.am3L1Title.text = getString(R.string.proPeriod3)
            } else if (key == Money.skuSubs[4]) {
                binding.am3L2P.text = value.price.localizedString
                binding.am3L2PM.text =
                    value.price.amount.divide(12.toBigDecimal(), 2, RoundingMode.DOWN)
                        .toString() + " " + value.price.currencySymbol + getString(R.string.proPerMonth)
                binding.am3L2Title.text = getString(R.string.proPeriod12)
            } else if (key == Money.skuSubs[0]) {
                // skuSubs[0], [1] and [2] fill the three cards without touching their titles; only
                // [1] and [2] get per-month lines, over 3 and over 12 periods.
                viewSubs()
                binding.am3L1P.text = value.price.localizedString
            } else if (key == Money.skuSubs[1]) {
                binding.am3L2P.text = value.price.localizedString
                binding.am3L2PM.text =
                    value.price.amount.divide(3.toBigDecimal(), 2, RoundingMode.DOWN).toString() + " " + value.price.currencySymbol + getString(
                        R.string.proPerMonth
                    )
            } else if (key == Money.skuSubs[2]) {
                binding.am3L3P.text = value.price.localizedString
                binding.am3L3PM.text =
                    value.price.amount.divide(12.toBigDecimal(), 2, RoundingMode.DOWN)
                        .toString() + " " + value.price.currencySymbol + getString(R.string.proPerMonth)
            }
        }
        // Gives the plain Subscribe label only when no card subscription is active;
        // setSelectedCardPrice may still change it right after.
        if (!isProEnabled && activeProductIdId==-1) binding.am3Subscribe.text = getString(R.string.am3Subscribe)
        // setSelectedCard does nothing when selectedCardId is outside 0..2, so
        // setSelectedCardPrice is also called directly to cover that case; for cards in range it
        // runs twice.
        setSelectedCard(selectedCardId)
        setSelectedCardPrice()
    }

    /**
     * Shows the card layout, the payment comment and the rules. invalidateOptionsMenu makes
     * onPrepareOptionsMenu show the question item again.
     */
    private fun viewSubs() {
        isSubsView = true
        binding.m2SubL.visibility = View.VISIBLE
        binding.m2PriceL.visibility = View.GONE
        binding.am3PayComment.visibility = View.VISIBLE
        binding.am3RulesL.visibility = View.VISIBLE
        binding.am3RulesIcon.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Opposite of viewSubs: it shows only the single price block and hides the question menu item.
     */
    private fun viewLifetime() {
        isSubsView = false
        binding.m2SubL.visibility = View.GONE
        binding.m2PriceL.visibility = View.VISIBLE
        binding.am3PayComment.visibility = View.GONE
        binding.am3RulesL.visibility = View.GONE
        binding.am3RulesIcon.visibility = View.GONE
        invalidateOptionsMenu()
    }

    /**
     * A selectedCardId outside 0..2 means an owned lifetime purchase, so the lifetime layout is
     * shown with the price hidden and the "has lifetime" text. Otherwise the card is matched to a
     * product: card 0 to skuSubs[3] or skuSubs[0], card 1 to skuSubs[4] or skuSubs[1], and card 2
     * to skuSubs[2] or SKU[1]. If several of these are loaded, the last one in map order sets
     * selectedProductId and the texts.
     */
    private fun setSelectedCardPrice() {
        if (selectedCardId < 0 || selectedCardId >= 3) {
            viewLifetime()
            binding.m2PriceL.visibility = View.GONE
            binding.am3PayComment.visibility = View.VISIBLE
            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        } else {
            for ((key, value1) in mapOfPro) {
                if (key == Money.skuSubs[3]) {
                    if (selectedCardId == 0) {
                        selectedProductId = key
                        val s = value1.price.amount.divide(3.toBigDecimal(), 2, RoundingMode.DOWN)
                            .toString() + " " + value1.price.currencySymbol
                        binding.am3PayComment.text =
                            String.format(getString(R.string.am3PayComment), s, getPeriodForCardPrice(1))
                        // When the selected card is the active one, the subtext and button switch
                        // to their active form. When another card is active, the button offers a
                        // change. When nothing is active, the label from setPrices stays.
                        if (activeProductIdId == 0) {
                            binding.am3PayComment.text =
                                String.format(getString(R.string.proActuveSubtextNoWeb), getPeriodForCardPrice(1))
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId != -1) binding.am3Subscribe.text = getString(R.string.am3SubscribeChange)
                    }
                } else if (key == Money.skuSubs[4]) {
                    if (selectedCardId == 1) {
                        selectedProductId = key
                        val s = value1.price.amount.divide(12.toBigDecimal(), 2, RoundingMode.DOWN)
                            .toString() + " " + value1.price.currencySymbol
                        binding.am3PayComment.text =
                            String.format(getString(R.string.am3PayComment), s, getPeriodForCardPrice(2))
                        if (activeProductIdId == 1) {
                            binding.am3PayComment.text =
                                String.format(getString(R.string.proActuveSubtextNoWeb), getPeriodForCardPrice(2))
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId != -1) binding.am3Subscribe.text = getString(R.string.am3SubscribeChange)
                    }
                } else if (key == Money.skuSubs[2]) {
                    if (selectedCardId == 2) {
                        selectedProductId = key
                        val s = value1.price.amount.divide(12.toBigDecimal(), 2, RoundingMode.DOWN)
                            .toString() + " " + value1.price.currencySymbol
                        binding.am3PayComment.text = String.format(
                            getString(R.string.am3PayComment),
                            s,
                            getPeriodForCardPrice(selectedCardId)
                        )
                        if (activeProductIdId == 2) {
                            binding.am3PayComment.text = String.format(
                                getString(R.string.proActuveSubtextNoWeb),
                                getPeriodForCardPrice(activeProductIdId)
                            )
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId == 0 || activeProductIdId == 1) binding.am3Subscribe.text =
                            getString(R.string.am3SubscribeChange)
                    }
                } else if (key == Money.skuSubs[0]) {
                    if (selectedCardId == 0) {
                        selectedProductId = key
                        binding.am3PayComment.text =
                            String.format(getString(R.string.am3PayComment), value1.price.localizedString, getPeriodForCardPrice(selectedCardId))
                        if (activeProductIdId == 0) {
                            binding.am3PayComment.text = String.format(
                                getString(R.string.proActuveSubtextNoWeb),
                                getPeriodForCardPrice(activeProductIdId)
                            )
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId == 1 || activeProductIdId == 2) binding.am3Subscribe.text =
                            getString(R.string.am3SubscribeChange)
                    }
                } else if (key == Money.skuSubs[1]) {
                    if (selectedCardId == 1) {
                        selectedProductId = key
                        val s = value1.price.amount.divide(3.toBigDecimal(), 2, RoundingMode.DOWN)
                            .toString() + " " + value1.price.currencySymbol
                        binding.am3PayComment.text = String.format(
                            getString(R.string.am3PayComment),
                            s,
                            getPeriodForCardPrice(selectedCardId)
                        )
                        if (activeProductIdId == 1) {
                            binding.am3PayComment.text = String.format(
                                getString(R.string.proActuveSubtextNoWeb),
                                getPeriodForCardPrice(activeProductIdId)
                            )
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                        } else if (activeProductIdId == 0 || activeProductIdId == 2) binding.am3Subscribe.text =
                            getString(R.string.am3SubscribeChange)
                    }
                } else if (key == Money.SKU[1]) {
                    if (selectedCardId == 2) {
                        selectedProductId = key
                        // The label is reset to Subscribe first, so a Change label left by a card
                        // selected earlier does not remain on the lifetime card.
                        binding.am3Subscribe.text = getString(R.string.am3Subscribe)
                        binding.am3PayComment.text = getString(R.string.am3PayCommentGetLifetimePremium)
                        if (activeProductIdId == 2) {
                            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a card index to its period text; any index other than 0 or 1, including -1, gets the
     * third text.
     */
    private fun getPeriodForCardPrice(id: Int): String {
        return when (id) {
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            else -> getString(R.string.am3PayComment3)
        }
    }

    /**
     * The guard reads the current field, not id. Once selectedCardId is -1, as set for a lifetime
     * owner, card taps change nothing. Otherwise exactly one of the three cards is marked selected
     * before the texts are rebuilt.
     */
    private fun setSelectedCard(id: Int) {
        if (selectedCardId in 0..2) {
            selectedCardId = id
            binding.am3L1.isSelected = id == 0
            binding.am3L2.isSelected = id == 1
            binding.am3L3.isSelected = id == 2
            setSelectedCardPrice()
        }
    }

    private fun setData() {
        selectedCardId = 1
        if (isProEnabled) {
            // A result of 3 leaves no card selected and none marked active. A result of 0..2
            // selects that card and marks it active. Any other value falls back to card 1 with no
            // active card.
            val i = Money.getActiveProductIdId(activeProductId)
            if (i == 3) {
                selectedCardId = -1
                activeProductIdId = -1
            } else if (i in 0..2) {
                selectedCardId = i
                activeProductIdId = i
            } else {
                selectedCardId = 1
                activeProductIdId = -1
            }
        }

        binding.am3L1.setOnClickListener { setSelectedCard(0) }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }
        // Tapping either the rules text or its icon expands the text to 100 lines and hides the
        // icon; there is no way back to the collapsed state.
        binding.am3Rules.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3RulesIcon.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        // The three link labels are underlined so they read as links.
        binding.am3Restore.text = getString(R.string.am3Restore).setUnderlineSpan()
        binding.am3Policy.text = getString(R.string.prefPolicy).setUnderlineSpan()
        binding.am3Terms.text = getString(R.string.prefTerms).setUnderlineSpan()
        // Opens the policy and terms pages with ACTION_VIEW, which hands them to whatever app
        // handles web links.
        binding.am3Policy.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/en/privacy-policy"))) }
        binding.am3Terms.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/en/terms1"))) }
        binding.am3Subscribe.setOnClickListener {
            // A purchase starts only for a card in 0..2 whose product id was matched and is still
            // present in mapOfPro; in every other case the tap is ignored.
            if (selectedCardId >= 0 && selectedCardId < 3 && selectedProductId != "") {
                if (mapOfPro.containsKey(selectedProductId)) {
                    val product = mapOfPro[selectedProductId]
                    product?.let {
                        Adapty.makePurchase(this, it, null, false
                        ) { result1: AdaptyResult<AdaptyProfile?> ->
                            if (result1 is AdaptyResult.Success) {
                                // The purchase callback can arrive after the screen has finished
                                // or been destroyed; in that case the result is dropped without
                                // saving anything.
                                if (!isDestroued && !isFinishing) {
                                    val profile = result1.value
                                    // A purchase counts only if the "premium" access level is
                                    // active, and the pro event is logged only then. Any other
                                    // success clears the stored pro state, and errors change
                                    // nothing.
                                    if (profile?.accessLevels?.get("premium")?.isActive == true) {
                                        // successful purchase
                                        Money.setProEnabled(this, profile.accessLevels["premium"]?.vendorProductId ?: "")
                                        showPremiumDialog()
                                        FALogEvent.logEventPro(this)
                                    } else {
                                        Money.setProDisabled(this)
                                    }
                                }
                            } else if (result1 is AdaptyResult.Error) {
                                // handle the error
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Intent extra key that only check() sets and onCreate tests.
         */
        private const val checkPurchases = "checkPurchases"
        /**
         * Opens the paywall normally, sliding in from the right.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, Money2::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        /**
         * Same as start, but the extra makes onCreate run the restore right away.
         */
        fun check(activity: Activity) {
            val intent = Intent(activity, Money2::class.java)
            intent.putExtra(checkPurchases, true)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Shows a toast rather than a dialog, then calls restart so the rest of the app can pick up
     * the new pro state.
     */
    private fun showPremiumDialog() {
        Utils.toast(this, getString(R.string.premiumToastActive))
        restart(this)
    }

    override fun finish() {
        super.finish()
        // The reverse slide animation pairs with the one used by start and check.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back gets the same reverse slide as finish.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked by the purchase callback before it touches any views.
        isDestroued = true
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        // The question item is shown only in the subscription layout.
        menu.findItem(R.id.menu_money_question).setVisible(isSubsView)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after each invalidateOptionsMenu from viewSubs or viewLifetime, so the item follows
        // the current layout.
        menu.findItem(R.id.menu_money_question).setVisible(isSubsView)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.menu_money_question) {
            // Opens the FAQ screen with the argument 1.
            Faq.start(this, 1)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
