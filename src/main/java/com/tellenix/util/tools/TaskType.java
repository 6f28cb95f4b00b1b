/*
 * Request kinds identified by ordinal, so inserting or reordering constants changes what every
 * stored TaskParams.type means.
 */
package com.tellenix.util.tools;

/**
 * The kinds of ServerRequestTask request; TaskParams.type holds the ordinal.
 */
@Deprecated
public enum TaskType {
	GetVersion_TASK,
	UpdateAPK_TASK,
	GetFile_TASK,
	UerLongin_TASK,
	JudgeMoney_TASK,
	PutCredit_TASK,
	GetCredit_TASK,
	PutWrongSet_TASK,
	PutFavorite_TASK,
	GetWrongSet_TASK,
	GetFavorite_TASK,
	GetModifyTest_TASK,
	GetMessage_TASK,
	PutAdvice_TASK,
	UserRegister_TASK,
	ChargVip_TASK
}
