/*
 * Builds the home screen: the active training program with its progress, body measurements,
 * progress toward a target weight, the latest achievement, and a stack of notice cards.
 * onCreateView binds the views and then fills each section. setWeight and setProgram each manage
 * their own notice cards in fhStack by removing the cards with their tag and then adding them
 * again. Dialog callbacks and card buttons call setWeight or setProgram again so the screen
 * reflects the changed data. The views must be bound before any fill method runs, and they are
 * released in onDestroyView.
 */
package taltelin.mfat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mfat.classes.MParameters;
import taltelin.mfat.classes.Money;
import taltelin.mfat.classes.achievements.Ach;
import taltelin.mfat.classes.achievements.AchVerifier;
import taltelin.mfat.classes.measure.Converter;
import taltelin.mfat.classes.measure.DialogW;
import taltelin.mfat.classes.measure.MData;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.classes.program.ComplexInfo;
import taltelin.mfat.classes.workout.ComplexTrain;
import taltelin.mfat.classes.workout.DialogSetTrain;
import taltelin.mfat.helpers.Utils;
import taltelin.mfat.helpers.tprogressbar.MainProgress;

public class Home extends Fragment {
    @BindView(R.id.fhName)
    TextView fhName;
    @BindView(R.id.fhDays)
    TextView fhDays;
    @BindView(R.id.fhHardL)
    LinearLayout fhHardL;
    @BindView(R.id.fhHard)
    ImageView fhHard;
    @BindView(R.id.fhHardT)
    TextView fhHardT;
    @BindView(R.id.fhProgressL)
    RelativeLayout fhProgressL;
    @BindView(R.id.fhProgressT)
    TextView fhProgressT;
    @BindView(R.id.fhProgress)
    ProgressBar fhProgress;
    @BindView(R.id.fhStart)
    LinearLayout fhStart;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.fhIcon)
    ImageView fhIcon;
    @BindView(R.id.fhWaist)
    TextView fhWaist;
    @BindView(R.id.fhChest)
    TextView fhChest;
    @BindView(R.id.fhHips)
    TextView fhHips;
    @BindView(R.id.fhAddMeasurement)
    LinearLayout fhAddMeasurement;
    @BindView(R.id.fhParametersDataNo)
    TextView fhParametersDataNo;
    @BindView(R.id.fhaIcon)
    ImageView fhaIcon;
    @BindView(R.id.fhaName)
    TextView fhaName;
    @BindView(R.id.fhaText)
    TextView fhaText;
    @BindView(R.id.fhaLL)
    CardView fhaLL;
    @BindView(R.id.fhView)
    Button fhView;
    @BindView(R.id.fhNameA)
    TextView fhNameA;
    @BindView(R.id.fhaMedla)
    ImageView fhaMedla;
    @BindView(R.id.fhLL)
    RelativeLayout fhLL;
    //Stack
    @BindView(R.id.fhStack)
    LinearLayout fhStack;
    //Weight
    @BindView(R.id.fhWeightLeft)
    TextView fhWeightLeft;
    @BindView(R.id.fhCurrentWeight)
    TextView fhCurrentWeight;
    @BindView(R.id.fhTargetWeight)
    TextView fhTargetWeight;
    @BindView(R.id.mainCustomT)
    TextView mainCustomT;
    @BindView(R.id.mainCustomI)
    ImageView mainCustomI;
    @BindView(R.id.fhweightTitle)
    TextView fhweightTitle;
    @BindView(R.id.fhTargetWeightT)
    TextView fhTargetWeightT;
    @BindView(R.id.fhCurrentWeightT)
    TextView fhCurrentWeightT;
    @BindView(R.id.fhWeightProgress)
    MainProgress fhWeightProgress;
    @BindView(R.id.mvFastWorkout)
    LinearLayout mvFastWorkout;
    @BindView(R.id.fhWomen)
    ImageView fhWomen;
    @BindView(R.id.fhAlbum)
    CardView fhAlbum;
    @BindView(R.id.fhAlbumImage)
    ImageView fhAlbumImage;

    private void loadImagesFast() {
        // Returns early when the fragment has no context, so no Glide load starts on a detached
        // fragment.
        if (getContext() == null) return;
        Glide.with(this).load(R.drawable.home_women).into(fhWomen);
        Glide.with(this).load(R.drawable.medal_yes).into(fhaMedla);
        Glide.with(this).load(R.drawable.am_photo).into(fhAlbumImage);
        Glide.with(this).load(R.drawable.pro_exercises).into(mainCustomI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before the set* calls below, because they write straight into the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        loadImagesFast();
        setAch();
        setProgram();
        setWeight();

        // This view is bound but is not listed in @OnClick, so it gets its listener here. The cast
        // means this fragment relies on being hosted by MainActivity.
        view.findViewById(R.id.mvFastWorkout).setOnClickListener(view1 -> {
            if (getActivity()!=null) ((MainActivity) getActivity()).selectExercises();
        });
        return view;
    }

    private void stackTargetWeight() {
        fhStack.setVisibility(View.VISIBLE);
        if (getActivity() == null) return;
        // The card is inflated without attaching and tagged "1", so that setWeight's
        // clearStack("1") can find and remove it before adding it again.
        View stackView = getActivity().getLayoutInflater().inflate(R.layout.home_target_weight, fhStack, false);
        stackView.findViewById(R.id.htwButton).setOnClickListener(v -> setTargetWeight());
        stackView.setTag("1");
        fhStack.addView(stackView);
    }

    private void setTargetWeight() {
        if (getActivity() == null) return;
        // The dialog starts at the current unit and the stored wish weight. Its callback saves the
        // chosen value, reports achievement 1, and then calls setWeight to redraw the weight
        // section and the stack.
        DialogW dialogTarget = new DialogW(getActivity(), MParameters.getUnit(getActivity()), MData.getWishWeight(getActivity()), selectedWeight -> {
            if (getActivity() != null) {
                MData.setWishWeight(getActivity(), selectedWeight);
                AchVerifier.AchHapenned(getActivity(), 1);
            }
            setWeight();
        }, getString(R.string.target_weight));
    }

    private void clearStack(String tag) {
        // An empty stack is left untouched, including its visibility.
        if (fhStack.getChildCount() > 0) {
            // The tag "0" removes every card and hides the stack. Any other tag removes only the
            // matching cards and keeps the stack visible if any cards remain. Every child must
            // carry a tag, because getTag() is dereferenced.
            if (!tag.equals("0")) {
                // The loop walks backwards so that removing a child does not shift the children
                // still to be visited. For example, with the cards "2" and "3", clearStack("2")
                // leaves "3" and the stack stays visible.
                for (int i = fhStack.getChildCount() - 1; i >= 0; i--) {
                    if (fhStack.getChildAt(i).getTag().equals(tag))
                        fhStack.removeView(fhStack.getChildAt(i));
                }
                fhStack.setVisibility(fhStack.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            } else {
                for (int i = fhStack.getChildCount() - 1; i >= 0; i--) {
                    fhStack.removeView(fhStack.getChildAt(i));
                }
                fhStack.setVisibility(View.GONE);
            }

        }

    }

    void setWeight() {
        if (getContext() == null) return;
        MData mData = new MData(getContext());
        Converter converter = new Converter(getContext());

        // A missing measurement shows "?". The hint under it appears only when all three
        // measurements are missing.
        fhChest.setText(mData.hasGryd ? converter.getValueEmpty(mData.gryd, true) : "?");
        fhWaist.setText(mData.hasTalia ? converter.getValueEmpty(mData.talia, true) : "?");
        fhHips.setText(mData.hasBedra ? converter.getValueEmpty(mData.bedra, true) : "?");
        fhParametersDataNo.setVisibility(!(mData.hasBedra || mData.hasGryd || mData.hasTalia) ? View.VISIBLE : View.GONE);


        //Weight
        fhCurrentWeight.setText(mData.hasWeight ? converter.getValWe((mData.weight), true) : "?");
        // A wish weight of zero or less counts as no target.
        fhTargetWeight.setText(mData.wishWeight > 0 ? converter.getValWe((mData.wishWeight), true) : "?");
        //Stack
        clearStack("1");
        if (mData.wishWeight > 0) {
            AchVerifier.AchHapenned(getContext(), 1);
            if (!mData.hasWeight) {
                fhWeightLeft.setText(R.string.fhWeightLeftNoWeight);
                fhWeightProgress.setValue(0);
            } else {
                // Being at or below the target counts as finished: achievement 33 is reported and
                // the progress bar shows 100.
                if (mData.weight <= mData.wishWeight) {
                    AchVerifier.AchHapenned(getContext(), 33);
                    fhWeightProgress.setValue(100);
                    fhWeightLeft.setText(R.string.fhWeightLeftDone);
                } else {
                    // way is what is left to lose, and allWay is the whole distance from the
                    // starting weight to the target. allWay is clamped to 1 so the division never
                    // uses zero or a negative value. yourWay is clamped to 0 when the weight has
                    // risen above the start. For example, start 80, target 70 and weight 75 give
                    // way 5, allWay 10, yourWay 5 and 50%. A weight of 82 gives 0%.
                    float way = mData.weight - mData.wishWeight;
                    float allWay = mData.startingWeight - mData.wishWeight;
                    allWay = allWay <= 0 ? 1 : allWay;
                    float yourWay = mData.startingWeight - mData.weight;
                    yourWay = yourWay > 0 ? yourWay : 0;
                    int percent = (int) (yourWay * 100 / allWay);
                    // The format string expects the remaining weight as a converted string
                    // followed by the integer percent.
                    fhWeightLeft.setText(String.format(Locale.US, getString(R.string.fhWeightLeft), converter.getValWe(way, true), percent));
                    fhWeightProgress.setValue(percent);
                }
            }
        } else {
            stackTargetWeight();
            fhWeightLeft.setText(R.string.fhWeightLeftEmpty);
            fhWeightProgress.setValue(0);
        }
    }

    private void setProgram() {
        if (getContext() == null) return;
        // The active program comes from Complex.getActiveComplex, and its current training comes
        // from complex.activeTrain. Both are read again on every call, so callers only need to
        // change the stored program and call this method.
        Complex complex = new Complex(getContext(), Complex.getActiveComplex(getContext()));
        ComplexTrain complexTrain = new ComplexTrain(getContext(), complex.activeTrain);

        // Backgrounds, borders and text colours all come from ComplexInfo, keyed by the program id
        // cid.
        fhLL.setBackground(ContextCompat.getDrawable(getContext(), ComplexInfo.programBG(complex.cid)));

        fhHardL.setBackground(ContextCompat.getDrawable(getContext(), ComplexInfo.programBorder(complex.cid)));
        fhDays.setBackground(ContextCompat.getDrawable(getContext(), ComplexInfo.programBorder(complex.cid)));
        fhProgressL.setBackground(ContextCompat.getDrawable(getContext(), ComplexInfo.programBorder(complex.cid)));
        fhDays.setTextColor(ContextCompat.getColor(getContext(), ComplexInfo.programTextColor(complex.cid)));
        fhProgressT.setTextColor(ContextCompat.getColor(getContext(), ComplexInfo.programTextColor(complex.cid)));

        // Sets the ImageView level to the program's difficulty, so the drawable can reflect it.
        fhHard.setImageLevel(complex.hard);

        Glide.with(this).load(ComplexInfo.programIcon(complex.cid)).into(fhIcon);
        fhName.setText(complex.name);
        fhNameA.setText(complexTrain.getShortName());
        fhDays.setText(String.valueOf(complex.trainCnt));
        fhHardT.setText(ComplexInfo.programHardType(getContext(), complex.hard));
        // A trainCnt of 0 is replaced by 1 only in the percent calculation. For example, 3 of 12
        // done gives 25%. The progress bar uses the raw trainCnt as its max.
        int progval = (int) (complex.trainCntDone * 100.0F / (complex.trainCnt == 0 ? 1 : complex.trainCnt));
        fhProgressT.setText(String.format(Locale.US, "%d%%", progval));
        fhProgress.setMax(complex.trainCnt);
        fhProgress.setProgress(complex.trainCntDone);


        // The completion card appears only when the program has trainings, all of them are done,
        // and the active training is the last one (maxId).
        clearStack("2");
        if (complex.trainCnt > 0 && complex.trainCnt == complex.trainCntDone && complex.activeTrain == complex.maxId) {
            stackCompletedProgram(complex.cid, complex.name);
        }
        // The pro offer appears only without pro access, at training 10 of program 1.
        clearStack("3");
        if (!Money.isProEnabled(getContext())&&complex.activeTrain==10&&complex.cid==1) stackProShow();
    }

    /**
     * Reuses the completion card layout with pro wording and the tag "3". Repeat restarts program
     * 1 and refreshes the program section. The second button opens the Money2 screen instead of
     * moving to a next program.
     */
    void stackProShow() {
        fhStack.setVisibility(View.VISIBLE);
        if (getActivity() == null) return;
        View v = getActivity().getLayoutInflater().inflate(R.layout.home_completed_program, fhStack, false);
        ((TextView) v.findViewById(R.id.dcpName)).setText(R.string.dcpNamePro);
        v.findViewById(R.id.dcpRepeat).setOnClickListener(view -> {
            Complex.repeatProgram(getActivity(), 1);
            setProgram();
        });
        ((Button) v.findViewById(R.id.dcpNext)).setText(R.string.dcpNextPro);
        v.findViewById(R.id.dcpNext).setOnClickListener((view) -> {
            if (getActivity() != null) Money2.Start(getActivity());
        });
        v.setTag("3");
        fhStack.addView(v);
    }

    private void stackCompletedProgram(int completedProgramID, String name) {
        fhStack.setVisibility(View.VISIBLE);
        if (getActivity() == null) return;
        View v = getActivity().getLayoutInflater().inflate(R.layout.home_completed_program, fhStack, false);
        // The icon is looked up with completedProgramID + 1 rather than the id itself.
        Glide.with(getActivity()).load(ComplexInfo.getListIconById(completedProgramID + 1)).into((ImageView) v.findViewById(R.id.dcpIcon));
        ((TextView) v.findViewById(R.id.dcpName)).setText(String.format(getString(R.string.dcpName), name));
        v.findViewById(R.id.dcpRepeat).setOnClickListener(view -> {
            if (getActivity() != null)
                Complex.repeatProgram(getActivity(), Complex.getActiveComplex(getActivity()));
            setProgram();
        });
        // The Next button is shown only when Complex reports a program after the active one. Both
        // buttons change the stored program and then call setProgram, which removes this "2" card
        // before deciding whether to add it again.
        v.findViewById(R.id.dcpNext).setVisibility(Complex.hasNextProgram(Complex.getActiveComplex(getActivity())) ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.dcpNext).setOnClickListener(view -> {
            if (getActivity() != null)
                Complex.nextProgram(getActivity(), Complex.getActiveComplex(getActivity()));
            setProgram();
        });
        v.setTag("2");
        fhStack.addView(v);
    }

    public void setAch() {
        if (getContext() == null) return;

        int lastAch = Ach.getLastAch(getContext());
        // The card is shown only for achievement ids 1 to 37. Any other value hides it.
        if (lastAch < 1 || lastAch > 37) {
            fhaLL.setVisibility(View.GONE);
        } else {
            fhaLL.setVisibility(View.VISIBLE);
            fhaName.setText(Ach.getName(getContext(), lastAch));
            Glide.with(this).load(Ach.getIcon(getContext(), lastAch)).into(fhaIcon);
            // The text shows the achievement's completion date in dot-date form.
            fhaText.setText(String.format(getString(R.string.fhaText), Utils.getDotDate(Utils.getCalendar(Ach.completedDate(getContext(), lastAch)))));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding once the view is destroyed, so the bound fields do not
        // keep the old views.
        unbinder.unbind();
    }

    @OnClick({R.id.fhCurrentWeight, R.id.fhTargetWeight, R.id.fhAddMeasurement, R.id.fhView, R.id.fhStart, R.id.fhAlbum, R.id.fhTargetWeightT, R.id.fhCurrentWeightT})
    public void onViewClicked(View view) {
        // Each value label and its title open the same action. The measurement views open
        // AddMeasure with -1, the target weight views open the target dialog, fhView shows the
        // active program, and fhStart starts the next workout.
        switch (view.getId()) {
            case R.id.fhCurrentWeight:
                if (getActivity()!=null) AddMeasure.Start(getActivity(), -1);
                break;
            case R.id.fhCurrentWeightT:
                if (getActivity()!=null) AddMeasure.Start(getActivity(), -1);
                break;
            case R.id.fhAddMeasurement:
                if (getActivity()!=null) AddMeasure.Start(getActivity(), -1);
                break;
            case R.id.fhAlbum:
                if (getActivity()!=null) PhotoGallery.Start(getActivity());
                break;
            case R.id.fhTargetWeight:
                setTargetWeight();
                break;
            case R.id.fhTargetWeightT:
                setTargetWeight();
                break;
            case R.id.fhView:
                if (getActivity()!=null) ViewComplex.Start(getActivity(), Complex.getActiveComplex(getActivity()));
                break;
            case R.id.fhStart:
                if (getActivity()!=null)DialogSetTrain.startNextWorkout(getActivity());
                break;
        }
    }
}
