/*
 * Gives Gson the generic type List of AnswerBean so TestScheduleTask can parse a JSON array into
 * answers.
 */
package com.tellenix.util.tools;

import com.google.gson.reflect.TypeToken;
import com.tellenix.bean.AnswerBean;

import java.util.List;

class AnswerListTypeToken extends TypeToken<List<AnswerBean>>
{
  final TestScheduleTask owner;

  AnswerListTypeToken(TestScheduleTask owner)
  {
    this.owner = owner;
  }
}
