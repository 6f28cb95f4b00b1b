/*
 * Builds the answer controls for one topic inside a given layout and keeps the chosen answer on
 * the topic entity. bindTopic picks a renderer by topic type. Each choice renderer fills the
 * shared optionButtons list in option order, giving each button an id equal to its position, and
 * applyOptionStyles then skins those buttons. Package-private listeners read the same fields to
 * save answers, show the last-topic tip and navigate. Answers live in an exam or a practice slot,
 * chosen by topicDoorBell.isExamMode(); "N" marks a multiple-choice answer with nothing chosen.
 */
package com.tellenix.topic.adapter;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tellenix.R;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.doorbell.TopicDoorBell;
import com.tellenix.bean.doorbell.TopicFgtDoorBell;
import com.tellenix.database.DbAdapter;
import com.tellenix.enumerate.TopicType;
import com.tellenix.ui.fragment.TopicCellFragment;
import com.tellenix.util.LogUtils;

import java.util.Arrays;
import java.util.List;

public class TopicOptionsBinder {

    TopicCellFragment fragment;
    /**
     * Position of this topic and the total topic count, read once in the constructor; index >=
     * size - 1 means the final topic.
     */
    int index;
    int size;
    /**
     * Supplies the exam-mode and papers-activity flags that choose the answer slot and whether
     * answers are written to the database.
     */
    TopicDoorBell topicDoorBell;
    /**
     * Last radio button built by renderSingleChoice; it is reassigned for each option.
     */
    private RadioButton radioButton;
    /**
     * Last check box built by renderMultipleChoice. saveAnswer uses it only to get a context, so
     * it must be set before saveAnswer runs.
     */
    private CheckBox checkBox;
    /**
     * Shared with the listeners. Position i holds the button for topic.options.get(i), and that
     * button's id is also i.
     */
    List<CompoundButton> optionButtons;
    TopicNavigator navigator;
    private ButtonDrawableFactory skinResources;
    /**
     * Night mode is read once in the constructor; later skin changes do not reach this binder.
     */
    private boolean nightMode;
    private TopicFgtDoorBell doorBell;


    /**
     * The caller's list object is stored as is, and each choice renderer clears and refills it.
     */
    public TopicOptionsBinder(List<CompoundButton> optionButtons, TopicCellFragment fragment, TopicFgtDoorBell topicDoorBell, TopicNavigator navigator) {
        doorBell = topicDoorBell;
        this.optionButtons = optionButtons;
        this.skinResources = new ButtonDrawableFactory(fragment.getContext());
        this.fragment = fragment;
        this.topicDoorBell = topicDoorBell.getTopicDoorBell();
        this.nightMode = topicDoorBell.getTopicUiConfig().getSkinMode().isNightMode();
        this.index = topicDoorBell.getIndex();
        this.size = topicDoorBell.getSize();
        this.navigator = navigator;
    }

    private void renderSingleChoice(LinearLayout group, TopicEntity topic) {

        // Cleared first so positions restart at 0 and line up with the new option indexes and ids.
        optionButtons.clear();

        final LinearLayout optionGroupView = (LinearLayout) View.inflate(group.getContext(), R.layout.topic_type_options_group, null);
        RadioGroup optionGroup = (RadioGroup) optionGroupView.findViewById(R.id.topic_type_options_group);
        if (topic.options != null) {
            for (int i = 0; i < topic.options.size(); i++) {
                radioButton = (RadioButton) View.inflate(group.getContext(),
                        R.layout.topic_type_single_option_item, null);
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The id equals the option index; RadioCheckedListener matches checkedId against
                // these ids.
                radioButton.setId(i);
                // Tapping an option also advances to the next topic.
                radioButton.setOnClickListener(new NextClickListener(this));

                // A stored answer that contains this option's letter restores the checked state,
                // e.g. a stored "B" checks the option "B.xxx".
                String alreadyChoosedStr = getUserAnswer(topic);
                String currButtonStr = topic.options.get(i).toString()
                        .substring(0, 1);

                if (alreadyChoosedStr.contains(currButtonStr)) {
                    radioButton.setChecked(true);
                }

                String str = topic.options.get(i).toString();
                // The label drops the first two characters, so an option "B.Paris" is labelled
                // "Paris".
                TextImageHelper.setRichText(radioButton.getContext(), radioButton, str.substring(2));
                optionGroup.addView(radioButton);
                optionButtons.add(radioButton);// 把按钮加到数组中
            }
            // Installed after every button is added and pre-checked, so restoring a previous
            // answer does not run RadioCheckedListener.
            optionGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, topic));
            // With null options nothing is added to the layout and optionButtons stays empty.
            group.addView(optionGroupView);
        }
    }

    private void renderMultipleChoice(LinearLayout topicView, TopicEntity topic) {

        optionButtons.clear(); // 先清空

        final LinearLayout optionGroupView = (LinearLayout) View.inflate(topicView.getContext(), R.layout.topic_type_multiple_option_group, null);
        LinearLayout optionGroup = optionGroupView;
        if (topic.options != null) {
            for (int i = 0; i < topic.options.size(); i++) {

                final LinearLayout itemView = (LinearLayout) View.inflate(topicView.getContext(), R.layout.topic_type_multiple_option_item, null);
                // Each item layout holds one check box; after the loop the field points at the
                // last one.
                checkBox = (CheckBox) itemView.findViewById(R.id.topic_type_multiple_choice);
                final String alreadyChoosedStr = getUserAnswer(topic);

                final String currButtonStr = topic.options.get(i).toString()
                        .substring(0, 1);

                // Stored multiple-choice answers hold several letters, e.g. "AC" checks options A
                // and C.
                if (alreadyChoosedStr.contains(currButtonStr)) {
                    checkBox.setChecked(true);
                }

                checkBox.setId(i);
                // The list was just cleared, so inserting at i appends, keeping position, id and
                // option index equal.
                optionButtons.add(i, checkBox);// 把按钮加到数组中

                final CompoundButton buttonView;
                buttonView = optionButtons.get(i);
                if (buttonView == null)
                    return;

                String str = topic.options.get(i);
                TextImageHelper.setRichText(topicView.getContext(), buttonView,
                        str.substring(2));
                optionGroup.addView(itemView, i);
                // Set after setChecked above, so restoring a stored answer does not call
                // saveAnswer.
                buttonView.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, topic));
            }
            Button btn_submitOption = (Button) optionGroupView.findViewById(R.id.btn_submitOption);
            // The submit button is hidden, and answers are saved on every check change instead.
            btn_submitOption.setVisibility(View.GONE);
            btn_submitOption.setOnClickListener(new NoOpClickListener(this));
            topicView.addView(optionGroupView);
        }
    }

    /**
     * 填空
     *
     * @param optionsView
     * @param topic
     */
    private void renderFillBlank(LinearLayout optionsView, TopicEntity topic) {

        final LinearLayout fillBlankGroupView = (LinearLayout) View.inflate(optionsView.getContext(),
                R.layout.topic_type_fill_blank, null);
        final EditText edt_fillblank = (EditText) fillBlankGroupView.findViewById(R.id.edt_fillblank);
        final Button btn_submitFillBlank = (Button) fillBlankGroupView.findViewById(R.id.btn_submitFillBlank);

        // An empty answer, or the no-choice marker "N" in either case, leaves the field blank; any
        // other answer is shown as stored.
        if (TextUtils.isEmpty(getUserAnswer(topic))
                || getUserAnswer(topic).equalsIgnoreCase("N")) {
            edt_fillblank.setText("");

        } else {
            edt_fillblank.setText(getUserAnswer(topic));
        }
        // The submit button clears the stored answer and moves to the next topic.
        btn_submitFillBlank.setOnClickListener(new ClearAnswerClickListener(this, topic));
        optionsView.addView(fillBlankGroupView);
    }


    /**
     * 保存答案
     *
     * @param topic
     */
    final void saveAnswer(TopicEntity topic) {

        // Rebuilds the multiple-choice answer from the current check states: it starts from "N",
        // appends each checked option's letter, sorts, then drops the "N". Example: with A and C
        // checked, "NAC" sorts to "ACN" and is stored as "AC"; with nothing checked the answer
        // stays "N". Each button in optionButtons must be a CheckBox, and the list must line up
        // with topic.options.
        if (topicDoorBell.isExamMode()) {
            topic.setMyTestAnswer("N");
        } else {
            topic.myPracticeAnswer = "N";
        }

        for (int i = 0; i < optionButtons.size(); i++) {
            CheckBox answerBtn = (CheckBox) optionButtons.get(i);
            String tmpAnswer = topic.options.get(i)
                    .substring(0, 1);
            if (answerBtn.isChecked()) {
                // A letter already in the answer is not appended twice.
                if (!getUserAnswer(topic).contains(tmpAnswer)) {

                    if (topicDoorBell.isExamMode()) {
                        topic.setMyTestAnswer(topic.getMyTestAnswer() + tmpAnswer);
                    } else {
                        topic.myPracticeAnswer = topic.myPracticeAnswer + tmpAnswer;
                    }
                }
            }
        }

        char[] charArray = getUserAnswer(topic).toCharArray();

        // With uppercase option letters up to M, "N" sorts last, e.g. "NCA" becomes "ACN".
        Arrays.sort(charArray);
        if (topicDoorBell.isExamMode()) {
            topic.setMyTestAnswer(new String(charArray));
        } else {
            topic.myPracticeAnswer = new String(charArray);
        }

        // Reached only when letters were chosen. The database write happens only for the papers
        // activity. checkBox is the last box built and is used just for its
        // context.
        if (!getUserAnswer(topic).equals("N")) {
            if (getUserAnswer(topic).contains("N")) {

                if (topicDoorBell.isExamMode()) {
                    // Removes the placeholder before saving, e.g. "ACN" becomes "AC".
                    topic.setMyTestAnswer(topic.getMyTestAnswer().replace("N", ""));
                    if (topicDoorBell.isFromPapersActivity())
                        DbAdapter.saveTestAnswer(checkBox.getContext(), topic, topicDoorBell.isExamMode());
                } else {
                    topic.myPracticeAnswer = topic.myPracticeAnswer.replace("N", "");
                    if (topicDoorBell.isFromPapersActivity())
                        DbAdapter.saveTestAnswer(checkBox.getContext(), topic, topicDoorBell.isExamMode());
                }
            }
        } else if (topicDoorBell.isFromPapersActivity()) {
            // Nothing is checked here, so the "N" marker itself is what gets saved.
            DbAdapter.saveTestAnswer(checkBox.getContext(), topic, topicDoorBell.isExamMode());
        }

        // Only when at least one letter is chosen on the final topic does it restyle the options
        // through showUserAnswer.
        if (getUserAnswer(topic).compareTo("") != 0
                && getUserAnswer(topic).compareTo("N") != 0) {

            if (index >= size - 1) {
                showUserAnswer(topic);
            }
            LogUtils.debug(this.getClass().getSimpleName(), "多选题的答案提交了");
        }


    }

    /**
     * Reads the slot for the current mode: the exam answer in exam mode, the practice answer
     * otherwise.
     */
    private String getUserAnswer(TopicEntity topic) {
        return topicDoorBell.isExamMode() ? topic.getMyTestAnswer() : topic.getMyPracticeAnswer();
    }

    /**
     * Returns the button whose option text starts with optionValue, ignoring case, or null if
     * there is none. The scan covers all options and keeps the last match. Example: with options
     * "A.x" and "B.y", "b" returns optionButtons.get(1). optionButtons needs at least as many
     * entries as topic.options.
     */
    public CompoundButton findButtonByOption(TopicEntity topic, String optionValue) {
        CompoundButton buttonView = null;
        for (int i = 0; i < topic.options.size(); i++) {

            final String btnStrKey = topic.options.get(i).toString()
                    .substring(0, 1);
            buttonView = optionValue.equalsIgnoreCase(btnStrKey) ? optionButtons
                    .get(i) : buttonView;
        }
        return buttonView;
    }


    /**
     * 展示最后一题的提示
     */
    public void showLastTopicTip() {
        // In exam mode the snackbar offers a submit action; in practice mode it only says this is
        // the last topic. Both anchor on the fragment's view.
        if (topicDoorBell.isExamMode()) {
            Snackbar.make(fragment.getView(), "已经做完了！！", Snackbar.LENGTH_SHORT)
                    .setAction("交卷", new SubmitExamClickListener(this))
                    .show();
        } else {
            Snackbar.make(fragment.getView(), "已是最后一题", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    public void bindTopic(LinearLayout topicView, TopicEntity topic) {
        // Any type other than multiple or single choice, analysis included, is rendered as
        // fill-blank.
        LogUtils.info("TopicAdapter", "topic.type=" + topic.type);
        LogUtils.info("TopicAdapter", "topic.index=" + topic.questionId);
        if (topic.type.equals(TopicType.MULTIPLE_CHOICE)) {// 多选题
            renderMultipleChoice(topicView, topic);
        } else if (topic.type.equals(TopicType.SINGLE_CHOICE)) {// 单选、判断
            renderSingleChoice(topicView, topic);
        } else {
            renderFillBlank(topicView, topic);// 填空
        }
        // Runs after rendering so the styles reach the buttons just built; it has branches only
        // for the two choice types.
        applyOptionStyles(topic);
    }

    /**
     * 应用选项样式。
     * 选项样式与是否为夜间模式有关
     *
     * @param topic 当前显示的试题
     */
    public void applyOptionStyles(TopicEntity topic) {
        // Picks one of four base looks, night or day, with round drawables for multiple choice and
        // circle drawables for single choice. The button position i selects the per-option
        // drawable from the factory.
        if (nightMode) {
            if (topic.getType() == TopicType.MULTIPLE_CHOICE) {
                for (int i = 0; i < optionButtons.size(); i++) {
                    optionButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(skinResources.roundMutedSelector(i), null, null, null);
                    optionButtons.get(i).setTextColor(skinResources.circleGreyTextColors());
                }
            } else if (topic.getType() == TopicType.SINGLE_CHOICE) {
                for (int i = 0; i < optionButtons.size(); i++) {
                    optionButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(skinResources.circleMutedSelector(i), null, null, null);
                    optionButtons.get(i).setTextColor(skinResources.circleGreyTextColors());
                }
            }
        } else {
            if (topic.getType() == TopicType.MULTIPLE_CHOICE) {
                for (int i = 0; i < optionButtons.size(); i++) {
                    optionButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(skinResources.roundGraySelector(i), null, null, null);
                    optionButtons.get(i).setTextColor(skinResources.circleTextColors());
                }
            } else if (topic.getType() == TopicType.SINGLE_CHOICE) {
                for (int i = 0; i < optionButtons.size(); i++) {
                    optionButtons.get(i).setCompoundDrawablesWithIntrinsicBounds(skinResources.circleGraySelector(i), null, null, null);
                    optionButtons.get(i).setTextColor(skinResources.circleTextColors());
                }
            }
        }
    }

    public void showUserAnswer(TopicEntity topic) {

        // Analysis topics are left unstyled.
        if (topic.type == TopicType.ANALYSIS) {
            return;
        }

        // Only the array's length is used below: five by default, otherwise one per option, e.g.
        // three options give A, B, C.
        String[] allPossibleOptions = {"A", "B", "C", "D", "E"};

        if ((topic.options == null) || (topic.options.size() == 0)) {

        } else {

            allPossibleOptions = new String[topic.options.size()]; // 根据试题的选项数量改变选项的数目
            char tmpOption = 'A';
            for (int i = 0; i < topic.options.size(); i++) {
                allPossibleOptions[i] = String.valueOf(tmpOption);
                tmpOption++;
            }
        }

        // Buttons are taken by position, so optionButtons needs at least as many entries as the
        // array has.
        for (int i = 0; i < allPossibleOptions.length; i++) {
            CompoundButton optionButton = optionButtons.get(i);
            if (topic.type == TopicType.MULTIPLE_CHOICE) {

                // The whole stored answer is compared with this option's letter, so only a
                // one-letter answer matches: "A" matches option A, while "AC" matches none. A
                // matching button keeps its drawable and only gets the normal text color; every
                // other button is reset to the base look.
                if (getUserAnswer(topic).equalsIgnoreCase(
                        topic.options.get(i).toString().substring(0, 1))) {
                    optionButton.setTextColor(skinResources.circleTextColors());
                } else {
                    if (nightMode) {
                        optionButton.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundMutedSelector(i), null, null, null);
                        optionButton.setTextColor(skinResources.circleGreyTextColors());
                    } else {
                        optionButton.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundGraySelector(i), null, null, null);
                        optionButton.setTextColor(skinResources.circleTextColors());
                    }
                }
            } else {

                // Same comparison for single choice, using circle drawables for the reset.
                if (getUserAnswer(topic).equalsIgnoreCase(
                        topic.options.get(i).toString().substring(0, 1))) {
                    optionButton.setTextColor(skinResources.circleTextColors());
                } else {
                    if (nightMode) {
                        optionButton.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleMutedSelector(i), null, null, null);
                        optionButton.setTextColor(skinResources.circleGreyTextColors());
                    } else {
                        optionButton.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleGraySelector(i), null, null, null);
                        optionButton.setTextColor(skinResources.circleTextColors());
                    }
                }
            }

        }
    }

    /**
     * Marks each option against the right answer. Options in the right answer, picked or not, get
     * the red drawable and the same fixed color value. Options picked but not right get orange,
     * and the rest get the dark base look for day or night. Example: right "AC" and user "AB" give
     * A and C red, B orange and D dark. Comparisons ignore case.
     */
    public void showAnswerResult(TopicEntity topic) {


        if (topic.type == TopicType.ANALYSIS) {
            return;
        }

        // These generated letters are what get looked up in both answers; with null or empty
        // options the default five are used.
        String[] allPossibleOptions = {"A", "B", "C", "D", "E"};

        if ((topic.options == null) || (topic.options.size() == 0)) {

        } else {

            allPossibleOptions = new String[topic.options.size()]; // 根据试题的选项数量改变选项的数目
            char tmpOption = 'A';
            for (int i = 0; i < topic.options.size(); i++) {
                allPossibleOptions[i] = String.valueOf(tmpOption);
                tmpOption++;
            }
        }

        for (int i = 0; i < allPossibleOptions.length; i++) {
            // The first branch covers a correct pick and the second a correct option that was not
            // picked; both produce the same red look.
            if (topic.rightAnswer.toLowerCase().contains(
                    allPossibleOptions[i].toLowerCase())
                    && getUserAnswer(topic).toLowerCase()
                    .contains(allPossibleOptions[i].toLowerCase())) {

                // Buttons are found by option letter, not position; a letter that no option starts
                // with gives null and is skipped.
                CompoundButton buttonView = findButtonByOption(topic, allPossibleOptions[i]);
                if (buttonView != null) {
                    if (topic.type.equals(TopicType.MULTIPLE_CHOICE)) {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundRed(i), null, null, null);
                        buttonView.setTextColor(-6830542);
                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleRed(i), null, null, null);
                        buttonView.setTextColor(-6830542);
                    }
                }

            } else if (topic.rightAnswer.toLowerCase().contains(
                    allPossibleOptions[i].toLowerCase())) {
                CompoundButton buttonView = findButtonByOption(topic, allPossibleOptions[i]);
                if (buttonView != null) {
                    if (topic.type.equals(TopicType.MULTIPLE_CHOICE)) {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundRed(i), null, null, null);
                        buttonView.setTextColor(-6830542);

                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleRed(i), null, null, null);
                        buttonView.setTextColor(-6830542);
                    }
                }
            } else if (getUserAnswer(topic).toLowerCase().contains(
                    allPossibleOptions[i].toLowerCase())) {
                // Picked but not in the right answer.
                CompoundButton buttonView = findButtonByOption(topic, allPossibleOptions[i]);
                if (buttonView != null) {
                    if (topic.type.equals(TopicType.MULTIPLE_CHOICE)) {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundOrange(i), null, null, null);
                        buttonView.setTextColor(-568730);
                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleOrange(i), null, null, null);
                        buttonView.setTextColor(-568730);
                    }
                }
            } else {
                // Neither in the right answer nor picked.
                CompoundButton buttonView = findButtonByOption(topic, allPossibleOptions[i]);
                if (buttonView != null) {
                    if (topic.type.equals(TopicType.MULTIPLE_CHOICE)) {
                        if (nightMode) {
                            buttonView.setTextColor(skinResources.circleGreyTextColors());
                            buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundDarkMutedSelector(i), null, null, null);

                        } else {
                            buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.roundDarkSelector(i), null, null, null);
                            buttonView.setTextColor(skinResources.circleTextColors());
                        }
                    } else {
                        if (nightMode) {
                            buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleDarkMutedSelector(i), null, null, null);
                            buttonView.setTextColor(skinResources.circleGreyTextColors());
                        } else {
                            buttonView.setCompoundDrawablesWithIntrinsicBounds(skinResources.circleDarkSelector(i), null, null, null);
                            buttonView.setTextColor(skinResources.circleTextColors());
                        }
                    }
                }
            }
        }
    }
}
