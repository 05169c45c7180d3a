/*
 * Robolectric tests that drive the calculator, advice and FAQ screens through their real views.
 * Helpers start MainActivity, trigger a drawer item, capture the intent it fires, and build the
 * target activity from that intent. Pickers and sheets are answered through the latest dialog. The
 * expected numbers follow from the inputs: BMI from height and weight, body fat from waist, hips,
 * height and sex, and calories from age, weight, height and an activity level. Stored state is
 * read back from the "myprefs" preferences and from AdviceManager.
 */
package taltelin.mfat

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.mfat.classes.AdviceManager
import taltelin.mfat.classes.money.Money
import taltelin.mfat.helpers.Utils
import java.util.Calendar

/**
 * Calculators (BMI, body fat, calories), the daily advice and the FAQ, driven as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {
    /**
     * The application context, which Robolectric recreates for each test, so preferences start
     * empty.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * The preferences file where the screens keep height, sex, birth date and advice state.
     */
    private fun prefs() = ctx.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    /**
     * Every picker or sheet becomes the newest dialog, so helpers read it right after the click
     * that opens it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /** Opens a drawer item of the main screen and returns the activity it starts. */
    private fun fromDrawer(item: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        // nextStartedActivity returns the intent the drawer item fired; Robolectric does not start
        // that activity itself.
        return shadowOf(main).nextStartedActivity
    }

    private fun calculators(): Calculators {
        val intent = fromDrawer(R.id.nav_calc)
        assertEquals(Calculators::class.java.name, intent.component!!.className)
        // Built from the captured intent, so any extras it carries reach the screen.
        return Robolectric.buildActivity(Calculators::class.java, intent).setup().get().also { idle() }
    }

    private fun tab(calc: Calculators, i: Int) {
        // Tab positions as the tests use them: 0 is BMI, 1 is fat, 2 is calories.
        calc.findViewById<TabLayout>(R.id.calTabs).getTabAt(i)!!.select()
        idle()
    }

    /** Picks a value in the open weight (wNum1/wNum2) or length (smNum) sheet and sets it. */
    private fun pickWeight(kg: Int) {
        val d = dialog()
        d.findViewById<NumberPicker>(R.id.wNum1).value = kg
        // The second picker is zeroed so only the whole number counts; 81 gives exactly 81.0.
        d.findViewById<NumberPicker>(R.id.wNum2).value = 0
        // The picked value reaches the screen only through the Set button.
        d.findViewById<View>(R.id.wSet).performClick()
        idle()
    }

    private fun pickLength(cm: Int) {
        val d = dialog()
        d.findViewById<NumberPicker>(R.id.smNum).value = cm
        d.findViewById<View>(R.id.smSet).performClick()
        idle()
    }

    private fun text(calc: Calculators, id: Int) = calc.findViewById<TextView>(id).text.toString()

    @Test
    fun bmiTabShowsValueAndBand() {
        val calc = calculators()
        assertEquals(3, calc.findViewById<TabLayout>(R.id.calTabs).tabCount)
        calc.findViewById<View>(R.id.calcHeight).performClick()
        pickLength(180)
        calc.findViewById<View>(R.id.calcWeight).performClick()
        pickWeight(81)
        // 180 cm and 81 kg give 81 / 1.8^2 = 25.0, which falls in the band whose text mentions 24
        // to 30.
        assertEquals("25.0", text(calc, R.id.bmi))
        assertEquals("Overweight", text(calc, R.id.bmiText1))
        assertTrue(text(calc, R.id.bmiText2).contains("24 to 30"))
        assertEquals(View.VISIBLE, calc.findViewById<View>(R.id.bmiL).visibility)
        // height is kept for the next time, weight is not
        assertEquals(180, prefs().getInt("height", 0))
        assertEquals("180", text(calc, R.id.calcHeight).filter { it.isDigit() })
    }

    @Test
    fun fatTabUsesWaistHipsAndSex() {
        // Seeded before the screen opens, so it starts with height 165 and sex false.
        prefs().edit().putInt("height", 165).putBoolean("sex", false).commit()
        val calc = calculators()
        tab(calc, 1)
        calc.findViewById<View>(R.id.fatTalia).performClick()
        pickLength(68)
        calc.findViewById<View>(R.id.fatBedra).performClick()
        pickLength(95)
        // Waist 68 and hips 95, with height 165 and sex false, give 21%, which the screen bands as
        // Fitness.
        assertEquals("21%", text(calc, R.id.fat))
        assertEquals("Fitness", text(calc, R.id.fatText1))
        // the female ranges, not the male ones
        assertTrue(text(calc, R.id.fatText2).contains("21% to 24%"))
        assertEquals(View.VISIBLE, calc.findViewById<View>(R.id.fatL).visibility)
    }

    @Test
    fun caloriesTabFromBirthDateWeightAndActivity() {
        prefs().edit().putInt("height", 170).putBoolean("sex", false).commit()
        val calc = calculators()
        tab(calc, 2)
        // born thirty years ago today
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -30) }
        calc.findViewById<View>(R.id.calBD).performClick()
        // The birth-date field opens a DatePickerDialog; updateDate followed by the positive
        // button mimics picking a day.
        val picker = dialog() as DatePickerDialog
        picker.updateDate(born[Calendar.YEAR], born[Calendar.MONTH], born[Calendar.DATE])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Stored as a date line with "-" separators, which is where the age of 30 comes from.
        assertEquals(Utils.getDateLine(born, "-"), prefs().getString("bdate", ""))
        calc.findViewById<View>(R.id.calWeight).performClick()
        pickWeight(70)
        // 10*70 + 6.25*170 - 5*30 - 161 = 1451.5, sedentary (the preselected level) x1.2
        assertEquals("1742", text(calc, R.id.calcCAL))
        // Position 3 of the activity spinner: 1451.5 * 1.55 = 2249.8, shown as 2250, just as
        // 1451.5 * 1.2 = 1741.8 was shown as 1742.
        calc.findViewById<Spinner>(R.id.spinnerFAT).setSelection(3)
        idle()
        assertEquals("2250", text(calc, R.id.calcCAL))
    }

    @Test
    fun emptyFieldsShowTheMessageAndComputeNothing() {
        // no measurement saved yet: no weight, waist or hips
        val calc = calculators()
        tab(calc, 2)
        // With no stored measurement, BMI shows "?" and its explanation block is hidden, and
        // calories show nothing.
        assertEquals("?", text(calc, R.id.bmi))
        assertEquals(View.GONE, calc.findViewById<View>(R.id.bmiL).visibility)
        assertEquals("?%", text(calc, R.id.fat))
        assertEquals(View.GONE, calc.findViewById<View>(R.id.fatL).visibility)
        assertEquals("", text(calc, R.id.calcCAL))
        // a waist alone is still not enough for the fat estimate
        tab(calc, 1)
        calc.findViewById<View>(R.id.fatTalia).performClick()
        pickLength(80)
        // Hips are still missing, so the value stays "?%".
        assertEquals("?%", text(calc, R.id.fat))
    }

    private fun page(pager: ViewPager): View {
        val adapter = pager.adapter as FragmentStatePagerAdapter
        // instantiateItem returns the fragment that already exists for the current page instead of
        // creating a new one, so its view can be inspected.
        return (adapter.instantiateItem(pager, pager.currentItem) as Fragment).requireView()
    }

    @Test
    fun adviceShowsTheOpenedOnesNewestFirst() {
        // four open, last opened yesterday: today's start opens the fifth
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // hasNewAdvice starts false and is checked again after the screen closes.
        prefs().edit().putInt("adviceOpen", 4).putString("lastOpenAdviceDate", Utils.getDateLine(yesterday, "-"))
            .putBoolean("hasNewAdvice", false).commit()
        val intent = fromDrawer(R.id.nav_sovety)
        assertEquals(AdviceHolder::class.java.name, intent.component!!.className)
        val holder = Robolectric.buildActivity(AdviceHolder::class.java, intent).setup().get()
        idle()
        val pager = holder.findViewById<ViewPager>(R.id.aadvPager)
        assertEquals(6, pager.adapter!!.count) // five advice and the "more" page
        // Item 4 is the fifth advice, the newest one opened, and the pager opens on it.
        assertEquals(4, pager.currentItem)
        val newest = page(pager)
        // Tip numbers are 1-based, so item 4 reads "Tip 5.".
        assertEquals("Tip 5.", newest.findViewById<TextView>(R.id.avNumber).text.toString())
        assertEquals(ctx.resources.getStringArray(R.array.adviceName)[4], newest.findViewById<TextView>(R.id.avTitle).text.toString())
        assertEquals(ctx.resources.getStringArray(R.array.adviceText)[4], newest.findViewById<TextView>(R.id.avText).text.toString())
        assertEquals(View.VISIBLE, newest.findViewById<View>(R.id.avNew).visibility)
        pager.currentItem = 5
        idle()
        assertTrue((pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, 5) is AdviceViewMore)
        holder.finish()
        // Once the screen has finished, no new advice is reported.
        assertFalse(AdviceManager.hasNewAdvice(ctx))
    }

    @Test
    fun adviceOpensOneMoreOncePerDay() {
        // first run: the date is stored, nothing more is opened
        AdviceManager.openAdvice(ctx)
        assertEquals(2, AdviceManager(ctx).adviceOpen)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // Backdating the last opening to yesterday makes the next openAdvice call count as a new
        // day.
        prefs().edit().putString("lastOpenAdviceDate", Utils.getDateLine(yesterday, "-")).putBoolean("hasNewAdvice", false).commit()
        AdviceManager.openAdvice(ctx)
        // The second call on the same day adds nothing, so the count goes from 2 to 3, not 4.
        AdviceManager.openAdvice(ctx)
        assertEquals(3, AdviceManager(ctx).adviceOpen)
        assertTrue(AdviceManager.hasNewAdvice(ctx))
        // the count read back never passes the 32 advice there are; pro opens them all, with no "more" page
        prefs().edit().putInt("adviceOpen", 40).commit()
        assertEquals(32, AdviceManager(ctx).adviceOpen)
        prefs().edit().putInt("adviceOpen", 3).commit()
        Money.setProEnabled(ctx, Money.SKU[0])
        val holder = Robolectric.buildActivity(AdviceHolder::class.java).setup().get()
        // With pro enabled the pager holds all 32 advice and no extra page, even though adviceOpen
        // is 3.
        assertEquals(32, holder.findViewById<ViewPager>(R.id.aadvPager).adapter!!.count)
    }

    private fun row(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        idle()
        // Scrolling first makes RecyclerView bind a holder at that position;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun faqListsQuestionsInBothModesAndOpensThePromoSheet() {
        // QMODE 0 lists the general questions and QMODE 1 the pro ones.
        val general = Robolectric.buildActivity(Faq::class.java, Intent(ctx, Faq::class.java).putExtra(Faq.QMODE, 0)).setup().get()
        idle()
        val list = general.findViewById<RecyclerView>(R.id.afqList)
        val titles = ctx.resources.getStringArray(R.array.questionTitle)
        assertEquals(titles.size, list.adapter!!.itemCount)
        val first = row(list, 0)
        assertEquals(titles[0], first.findViewById<TextView>(R.id.flTitle).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.flText).visibility)
        first.performClick()
        // Answers start collapsed, and tapping the row expands its text.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.flText).visibility)
        assertEquals(ctx.resources.getStringArray(R.array.questionText)[0], first.findViewById<TextView>(R.id.flText).text.toString())
        // the last question opens the feedback sheet
        row(list, titles.size - 1).performClick()
        assertEquals(ctx.getString(R.string.questMess), dialog().findViewById<TextView>(R.id.drvTitle).text.toString())

        // the menu opens the promo sheet; a wrong code grants nothing
        shadowOf(general).clickMenuItem(R.id.menu_faq_promo)
        val promo = dialog()
        promo.findViewById<EditText>(R.id.dpCode).setText("MFA0000")
        promo.findViewById<View>(R.id.dpContinue).performClick()
        // A rejected code shows as the sheet staying open.
        assertTrue(promo.isShowing)
        assertFalse(Money.isProEnabled(ctx))

        val pro = Robolectric.buildActivity(Faq::class.java, Intent(ctx, Faq::class.java).putExtra(Faq.QMODE, 1)).setup().get()
        idle()
        val proList = pro.findViewById<RecyclerView>(R.id.afqList)
        val proTitles = ctx.resources.getStringArray(R.array.proQuestionTitles)
        assertEquals(proTitles.size, proList.adapter!!.itemCount)
        assertEquals(proTitles[0], row(proList, 0).findViewById<TextView>(R.id.flTitle).text.toString())
        // a question without an answer text opens the store's subscriptions page
        val empty = ctx.resources.getStringArray(R.array.proQuestionTexts).indexOf("")
        row(proList, empty).performClick()
        // The click starts a view intent whose data is the store's subscriptions address.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(pro).nextStartedActivity.data.toString())
    }
}
