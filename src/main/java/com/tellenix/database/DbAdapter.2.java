package com.tellenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.tellenix.bean.TopicEntity;
import com.tellenix.enumerate.TopicMode;
import com.tellenix.exam.ExamConfig;
import com.tellenix.util.LogUtils;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class DbAdapter {

    public static final String dataBaseTestTable = "DataBaseTest";
    public static final String testScheduleUploadTable ="TestScheduleUpload";

    public static final String answerAColumn = "AnswerA";
    public static final String testNumberListColumn ="TestNumberList";

    /**
     * These column names are static but not final, and they are concatenated into SQL at call
     * time. Reassigning one changes every statement built afterwards.
     */
    public static String myTestAnswerColumn = "MyTestAnswer";
    public static String myPracticeAnswerColumn ="MyPraticeAnswer";
    public static String questionIdColumn = "QuestionId";
    public static String subQuestionIdColumn = "SubQuestionId";
    public static String wrongSetFlagColumn = "WrongSetFlag";
    public static String lastTimeColumn = "LastTime";
    public static String dataBaseTypeColumn = "DataBaseType";
    public static String curTestIndexColumn ="CurTestIndex";
    public static String curPracticeIndexColumn ="CurPracticeIndex";
    public static String creditOneColumn = "CreditOne";
    public static String creditTimeOneColumn  ="CreditTimeOne";
    public static String creditTwoColumn = "CreditTwo";
    public static String creditTimeTwoColumn ="CreditTimeTwo";
    public static String creditThreeColumn = "CreditThree";
    public static String creditTimeThreeColumn ="CreditTimeThree";
    public static String creditFourColumn = "CreditFour";
    public static String creditTimeFourColumn ="CreditTimeFour";
    public static String creditFiveColumn = "CreditFive";
    public static String creditTimeFiveColumn ="CreditTimeFive";
    public static String creditSixColumn = "CreditSix";
    public static String creditTimeSixColumn ="CreditTimeSix";
    public static String creditSevenColumn = "CreditSeven";
    public static String creditTimeSevenColumn ="CreditTimeSeven";
    public static String netWorkingRankingColumn ="NetWorkingRanking";
    public static String learningProgressColumn = "LearningProgress";
    public static String myNoteColumn ="MyNote";
    public static String elapseTimeColumn ="ElapseTime";
    public static String creditPositionColumn = "CreditPosition";
    public static String lastCreditColumn ="lastCredit";
    public static String heapTimeColumn = "heapTime";
    public static String creditColumn = "Credit";
    public static String doTestTimeColumn = "DoTestTime";
    public static String infoTableName ="InfoTable";
    public static String operFlagColumn ="OperFlag";
    public static final String dataBaseVersionKey= "DataBaseVersion";

    /**
     * Every method here takes this lock before opening the writable database and releases it in a
     * finally block. The lock is reentrant, so code already holding it can take it again without
     * blocking.
     */
    public static Lock dbLock = new ReentrantLock();

    /**
     * 保存答案到数据库
     * @param context
     * @param item       试题实体
     * @param status     区分练习模式还是考试模式，等于0为考试模式，否则为练习模式
     */
    public static void saveAnswer(Context context, TopicEntity item, int status) {
        if(item ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();

            if(status ==0){
                String testAnswerSql ="";
                String testAnswerScheduleSql ="";
                String testAnswer = String.valueOf(item.getMyTestAnswer());
                // A subquestion id of 0 means the question has no sub-questions. The update then
                // matches every row with this question id; otherwise it matches only the one
                // sub-question.
                if(item.getSubquestionId() ==0){
                    testAnswerSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myTestAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId();

                }else{
                    testAnswerSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myTestAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId()+
                            " and "+subQuestionIdColumn+"="+item.getSubquestionId();
                }
                // Only the answer text is bound as a parameter. The ids are written into the SQL
                // text directly.
                db.execSQL(testAnswerSql, new Object[]{testAnswer});

                // Only exam answers are queued in TestScheduleUpload. The practice branch updates
                // DataBaseTest alone. insert or replace overwrites an earlier queued answer for
                // the same key instead of adding a duplicate.
                testAnswerScheduleSql = "insert or replace into "+testScheduleUploadTable+
                        "("+questionIdColumn+","+subQuestionIdColumn+","+dataBaseTypeColumn+","+myTestAnswerColumn+
                        ")values ("+item.getquestionId()+","+item.getSubquestionId()+","+
                        item.getdatabaseType()+",?)";
                SQLiteStatement testAnswerScheduleStatement =db.compileStatement(testAnswerScheduleSql);
                testAnswerScheduleStatement.bindString(1, testAnswer);
                testAnswerScheduleStatement .execute();
                testAnswerScheduleStatement.clearBindings();
            }else{
                String practiceSql ="";
                if(item.getSubquestionId() ==0){
                    practiceSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myPracticeAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId();
                }else{
                    practiceSql = "UPDATE "+dataBaseTestTable+" SET "+
                            myPracticeAnswerColumn+"=?"+
                            " WHERE "+questionIdColumn+"="+item.getquestionId()+
                                " and "+subQuestionIdColumn+"="+item.getSubquestionId();
                }
                SQLiteStatement practiceStatement = db.compileStatement(practiceSql);
                practiceStatement.bindString(1, String.valueOf(item.getMyPracticeAnswer()));
                practiceStatement .execute();
                practiceStatement.clearBindings();
            }
            // Reached only if every statement succeeded. On an exception, endTransaction rolls
            // back every change made in this call.
            db.setTransactionSuccessful();
       }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            // The transaction is ended before the lock is released. Reversing the two would let
            // another caller take dbLock and start writing while this transaction is still open on
            // the same database.
            db.endTransaction();
            dbLock.unlock();
       }
    }

    public static void saveTestAnswer(Context context,TopicEntity item,boolean testMode) {
        // true selects exam mode (status 0), false selects practice mode.
        saveAnswer(context, item, testMode ? 0 : 1);
    }

    /**
     * 保存用户错题集里面的数据
     * @param context
     *          程序上下文
     * @param items
     *          需要保存的数据结合
     */
    public static void saveWrongSet(Context context, List<TopicEntity> items) {

        if(items== null || items.size() ==0){
            return;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            for(int i =0;i <items.size();i++){
                // Each item adds or replaces its MyWrongSet row and queues a UserInfoUpload row
                // with InfoTable 3, OperFlag 1 and an empty note. All items are written in one
                // transaction, so a failure keeps none of them.
                String myWrongSetSql =
                        "insert or replace into MyWrongSet("+questionIdColumn+","+"MainTestItem)values ("+items.get(i).getquestionId()+","+
                                items.get(i).getMainTestItem()+")";
                SQLiteStatement myWrongWetStatement= db.compileStatement(myWrongSetSql);
                myWrongWetStatement.execute();
                myWrongWetStatement.clearBindings();
                String userInfoUploadSql =
                        "insert or replace into UserInfoUpload("+questionIdColumn+","+infoTableName+
                                ","+operFlagColumn+","+myNoteColumn+")values ("+items.get(i).getquestionId()+","+
                                "3,1,"+"\"\")";
                SQLiteStatement UserInfoUploadStatement= db.compileStatement(userInfoUploadSql);
                UserInfoUploadStatement.execute();
                UserInfoUploadStatement.clearBindings();
            }
            db.setTransactionSuccessful();
           }catch (Exception e) {
             LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }

    /**
     * 保存答案到数据库
     * @param context 程序上下文
     * @param items   批量保存的数据集合
     * @param topicMode  区分练习模式还是考试模式
     */
    public static void saveAnswers(Context context, List<TopicEntity> items, TopicMode topicMode)
    {
        if(items ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();
            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            for (int i = 0;i < items.size();i++){
                /*
                 * 考试模式
                 * */

                String myAnswerSql = "";
                String answerText;
                SQLiteStatement statement;
                // The mode is checked once per item, and anything other than Exam is handled as
                // practice. A null list returns early; an empty list commits an empty transaction.
                if(topicMode== TopicMode.Exam){
                    answerText = String.valueOf(items.get(i).getMyTestAnswer());
                    if(items.get(i).getSubquestionId()==0){
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myTestAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId();

                    }else{
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myTestAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId()+
                                        " and "+subQuestionIdColumn+" = "+items.get(i).getSubquestionId();
                    }
                } else {
                     /*
                 *   练习模式
                 *   */
                    answerText = String.valueOf(items.get(i).getMyPracticeAnswer());
                    if(items.get(i).getSubquestionId()==0){
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myPracticeAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId();

                    }else{
                        myAnswerSql =
                                " UPDATE "+dataBaseTestTable
                                        +" SET "+myPracticeAnswerColumn+" =?"
                                        +" WHERE "+questionIdColumn+" = "+items.get(i).getQuestionId()+
                                        " and "+subQuestionIdColumn+" = "+items.get(i).getSubquestionId();
                    }
                }

                // Logs the full SQL for each item, including the ids but not the bound answer.
                LogUtils.info("dbAdapter","保存答案:"+myAnswerSql);
                statement = db.compileStatement(myAnswerSql);
                statement.bindString(1, answerText);
                statement.execute();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
            LogUtils.info("DbAdapter","保存答案成功");
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }


    /**
     * 保存收藏集到本地数据库
     * @param context
     *          程序上下文
     * @param arrays
     *          需要保存的收藏集数据
     */
    public static void saveFavorites(Context context, String[] arrays) {
        if(arrays ==null){
            return ;
        }
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            String SQL = "INSERT OR REPLACE INTO MyFavorite ("+questionIdColumn+") VALUES(?)";

            SQLiteStatement statement = db.compileStatement(SQL);
            // One compiled statement is reused for every entry, and each bindLong replaces the
            // previous binding. A non-numeric entry makes Long.parseLong throw. The transaction is
            // then never marked successful, so none of this call's favorites are kept.
            for (int i=0;i<arrays.length;i++) {

                    statement.bindLong(1,Long.parseLong(arrays[i]));
                    statement.executeInsert();
            }
            db.setTransactionSuccessful();
          }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);

       }finally{
            db.endTransaction();
            dbLock.unlock();
        }
    }

    /**
     * 更新积分排名
     * @param position     数据库类型
     * @param credit       积分
     * @param context      程序上下文
     */
    @Deprecated
    public static boolean updateRankingCredit(int position,int credit,Context context) {
        ContentValues args = new ContentValues();
        args.clear();
        args.put(creditColumn, credit);
        args.put(doTestTimeColumn, getCurrentTimeText());


        // position is matched against DataBaseType. This runs outside any transaction.
        String whereString = dataBaseTypeColumn+"="+position;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.update("MyRanking", args, whereString, null);
            return true;
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        // Returns true whether or not the update succeeded, since exceptions are only logged. The
        // same holds for the other boolean update methods here, except that updateMemCurIndex
        // returns false for an unknown flag.
        return true;
    }

    /**
     * 保存试题当前答案到本地数据库
     * @param context
     *              程序上下文
     * @param type
     *             数据库类型
     * @param questionId
     *             题目的id
     * @param subquestionId
     *             子题目的id，为0时表示没有子题目
     * @param answerText
     *             当前的答案文本
     * @param isTest
     *             提示当前模式，等于0为考试模式，否则为练习模式
     *
     * @return  返回保存是否成功
     */
    public static boolean saveScheduleAnswers(Context context,  int type, int questionId,int subquestionId, String answerText, int isTest)
    {
        ContentValues values = new ContentValues();
        values.clear();
        // 答案的每个字符之间用逗号分隔
        String text = "";
        // Puts a comma between every character of the answer, so "ABD" is stored as "A,B,D". A
        // single character such as "C" is stored unchanged, and an empty answer stays empty.
        // answerText must not be null; it is read here, before the lock is taken.
        for(int i=0;i<answerText.length();i++){
            text = text +answerText.charAt(i);
            if(i<(answerText.length()-1)){
                text +=",";
            }
        }
        answerText = text;

        // 0 selects the exam answer column, and any other value selects the practice column.
        if(isTest ==0){
            values.put(myTestAnswerColumn, answerText);
        }else{
            values.put(myPracticeAnswerColumn, answerText);
        }
        String whereString = "";
        if(subquestionId ==0){
            whereString = questionIdColumn+"="+questionId;
        }else{
            whereString = questionIdColumn+"="+questionId+" and "+subQuestionIdColumn+"="+subquestionId;
        }
        Cursor mCursor = null;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            mCursor = db.query(testScheduleUploadTable, new String[]{questionIdColumn}, whereString, null, null, null,
                    null);
            if (mCursor != null) {
                mCursor.moveToFirst();
            }
            // The existence check and the later update or insert both run under dbLock. This keeps
            // two callers from each finding no row and inserting twice.
            if(mCursor.getCount() !=0){
                db.update(testScheduleUploadTable, values, whereString, null);
            }else{
                // DataBaseType and the two ids are added only when inserting. An update leaves the
                // existing row's keys unchanged.
                values.put(dataBaseTypeColumn,type);
                values.put(questionIdColumn,questionId);
                values.put(subQuestionIdColumn,subquestionId);
                db.insert(testScheduleUploadTable, null, values);
            }
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
       } finally {
            // The nested finally releases the lock even if closing the cursor throws.
            try {
                if (mCursor != null) {
                    mCursor.close();
                }
            } finally {
                dbLock.unlock();
            }
        }
        return true;
    }
    /**
     * 重置做题记录中的答案
     *
     * @param context 程序上下文
     * @param dataBaseType 数据库类型
     * @param topicMode 区分练习模式还是考试模式
     * @param hasRecord 是否同时写入待上传的做题记录
     *
     * @return 更新是否成功
     */
    public static boolean resetTopicAnswers(Context context, int dataBaseType, TopicMode topicMode, boolean hasRecord)
    {
        // The test number list is placed inside parentheses and used as an SQL IN list, so it must
        // be a comma-separated list of question ids. For example, "12,15,30" becomes "(12,15,30)".
        // It is fetched before dbLock is taken.
        String mainTestItems = "("+getTestNumberList(context,dataBaseType)+")";
        String sql ="";
        SQLiteDatabase db =null;
        try {
            dbLock.lock();

            db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.beginTransaction();
            sql = "";
            // Only Exam and Practice build a reset statement; the reset sets the chosen answer
            // column to "N" for every listed question.
            if(topicMode == TopicMode.Exam){
                sql ="UPDATE "+ dataBaseTestTable+" SET "+myTestAnswerColumn+"=\"N\" WHERE "+questionIdColumn+" in "+
                        mainTestItems;
            }else if(topicMode==TopicMode.Practice){
                sql ="UPDATE "+ dataBaseTestTable+" SET "+myPracticeAnswerColumn+"=\"N\" WHERE "+questionIdColumn+" in "+
                        mainTestItems;
            }
            SQLiteStatement statement =null;

            statement =db.compileStatement(sql);
            statement.execute();
            statement.clearBindings();

            // This copy runs after the reset inside the same transaction, so TestScheduleUpload
            // receives the "N" values just written. Both answer columns are copied, and every row
            // is tagged with the dataBaseType argument.
            if(hasRecord){
                sql ="INSERT OR REPLACE INTO TestScheduleUpload ("+questionIdColumn+","+subQuestionIdColumn+","+
                        dataBaseTypeColumn+","+myTestAnswerColumn+","+myPracticeAnswerColumn+") select "+ questionIdColumn+","+
                        subQuestionIdColumn+","+dataBaseType+","+myTestAnswerColumn+","+myPracticeAnswerColumn+" from "+
                        dataBaseTestTable+" where "+dataBaseTestTable+"."+questionIdColumn+" in "+mainTestItems;
                statement =db.compileStatement(sql);
                statement.execute();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
        }catch (Exception e) {
              LogUtils.logException("DBAdapter",e);
        }finally{
            db.endTransaction();
            dbLock.unlock();
        }
        return true;
    }

    /**
     * 在中心记录当前的位置信息
     * @param context
     * @param type
     *             数据库类型
     * @param flag
     *             需要更新的字段
     * @param value
     *             需要保存的值
     * @param creditPosition
     *             积分的位置
     */
    public static boolean updateMemCurIndex(
            Context context,
            int type,
            int flag,
            String value,
            String creditPosition)
    {
        String column ="";
        String whereString ="";
        ContentValues args = new ContentValues();

        SQLiteDatabase db = null;
        // Flag codes work as follows. 0 writes CurTestIndex and 12 writes CurPracticeIndex. 1 to 7
        // write credit slot One to Seven, and also set CreditPosition, lastCredit and that slot's
        // time. 8 writes NetWorkingRanking, 9 LearningProgress, 10 ElapseTime and 11
        // CreditPosition. Any other flag returns false without touching the database. Every branch
        // matches rows by DataBaseType only.
        if (flag == 0) {
            column = curTestIndexColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        } else if (flag ==1 ){
            column = creditOneColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeOneColumn, getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 2){
            column = creditTwoColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeTwoColumn, getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 3){
            column = creditThreeColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeThreeColumn,getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 4)
        {
            column = creditFourColumn;

            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeFourColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 5)
        {
            column = creditFiveColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeFiveColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 6)
        {
            column = creditSixColumn;

            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeSixColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 7)
        {
            column = creditSevenColumn;
            args.put(creditPositionColumn, creditPosition);
            args.put(column, value);
            args.put(lastCreditColumn, value);
            args.put(creditTimeSevenColumn,  getCurrentTimeText());
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 8)
        {
            column = netWorkingRankingColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 9)
        {
            column = learningProgressColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag == 10)
        {
             column = elapseTimeColumn;
             args.put(column, value);
             whereString = dataBaseTypeColumn+"="+type;
        }else if(flag ==11){
            column = creditPositionColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }else if(flag ==12){
             column = curPracticeIndexColumn;
            args.put(column, value);
            whereString = dataBaseTypeColumn+"="+type;
        }
        else
        {
            return false;
        }
        try {
            dbLock.lock();

            if (db==null) {
                db = DatabaseHelper.getInstance(context).getWritableDatabase();
            }
            db.update("MemCurIndex", args, whereString, null);
            return true ;
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return  true ;
    }

    /**
     * 更新各个模块的用时
     * @param context
     *             程序上下文
     * @param type
     *             数据库类型
     * @param elapseTime
     *             需要保存的用时
     *
     * @return 更新是否成功
     */
    public static boolean updateElapseTime(Context context, int type, long elapseTime)
    {
        ContentValues args = new ContentValues();
        args.clear();
        // ElapseTime is stored here as a long. updateMemCurIndex with flag 10 writes the same
        // column from a String.
        args.put(elapseTimeColumn, elapseTime);
        String whereString = dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.update("MemCurIndex", args, whereString, null);
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 更新各个试卷的心跳时间
     * @param context
     *       程序上下文
     * @param type
     *       数据库的类型
     * @param timeDate
     *       心跳的时间
     *
     * @return
     *       更新结果
     */
    public static boolean updateHeapTime(Context context, int type, String timeDate)
    {
        ContentValues args = new ContentValues();
        args.clear();
        // The heartbeat time is stored exactly as passed. Every MemCurIndex row with this
        // DataBaseType is updated.
        args.put(heapTimeColumn, timeDate);
        String whereString = dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            db.update("MemCurIndex", args, whereString, null);
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 更新试题的错题集标识
     * @param context
     *              程序上下文
     * @param questionId
     *              表示问题的id
     * @param flagAnswer
     *              表示答案
     * @param type
     *              数据库的类型
     *
     * @return  更新是否成功
     */
    public static boolean updateWrongSetFlag(Context context, int questionId, String flagAnswer, int type)
    {
        ContentValues values = new ContentValues();
        // LastTime is refreshed along with the flag. The where clause matches both the question id
        // and the database type.
        values.put(wrongSetFlagColumn, flagAnswer);
        values.put(lastTimeColumn,getCurrentTimeText());
        String where = questionIdColumn+"="+questionId+" and "+dataBaseTypeColumn+"="+type;
        try {
            dbLock.lock();

            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The wrong-set flag is written only when findPageSetByRecord returns 1 for this type.
            // Otherwise nothing changes, but the method still returns true. That call is made
            // while dbLock is held.
            if(ExamConfig.findPageSetByRecord(
                    context,
                    type)==1)
            {
                db.update(dataBaseTestTable, values, where, null);
            }
        }catch (Exception e) {
            LogUtils.logException("DBAdapter",e);
        }finally{
            dbLock.unlock();
        }
        return true ;
    }

    /**
     * 把用户记录保存到本地数据库
     * @param context
     *              程序上下文
     * @param note
     *              用户记录的实体类
     *              @see StudyRecord
     *
     * @return  保存是否成功
     */
    public static boolean saveNote(Context context, StudyRecord note)
    {
        boolean rc = false;
        if(note!=null)
        {
            rc = true;
            ContentValues value = new ContentValues();
            value.clear();
            value.put(myNoteColumn, note.note);
            String where = questionIdColumn+"="+note.count;
            Cursor mCursor = null;
            try {
                dbLock.lock();
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
                mCursor = db.query("MyNote", new String[] {
                        myNoteColumn
                }, where, null, null, null, null);
                if (mCursor != null) {
                    mCursor.moveToFirst();
                }
                // An existing note row gets only its note text replaced. A new row is created with
                // note.count as the question id, note.position as MainTestItem, and TimeDate and
                // Favorite set to 0.
                if(mCursor.getCount() !=0){
                    db.update("MyNote", value, where, null);
                }else
                {
                    value.clear();
                    value.put(questionIdColumn, note.count);
                    value.put(myNoteColumn, note.note);
                    value.put("MainTestItem", note.position);
                    value.put("TimeDate", 0);
                    value.put("Favorite", 0);
                    db.insert("MyNote", null, value);
                }
            }catch (Exception e) {
                LogUtils.logException("DBAdapter",e);
               } finally
            {
                try {
                    if (mCursor != null) {
                        mCursor.close();
                    }
                } finally {
                    dbLock.unlock();
                }
            }

            // The upload record is queued after dbLock has been released. It is queued even when
            // the local note write failed, because that exception is only logged. rc is true
            // whenever note is non-null.
            UploadRecord info = new UploadRecord();
            info.questionId = note.count;
            info.operType = 2;
            info.flag = 1;
            info.note = note.note;
            saveUploadInfo(context,info);
        }
        return rc;
    }

}
