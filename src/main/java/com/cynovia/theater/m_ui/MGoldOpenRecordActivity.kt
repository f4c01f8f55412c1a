package com.cynovia.theater.m_ui

import com.cynovia.theater.R
import le.ConsumeRecordFragment
import le.RechargeRecordFragment
import le.TaskRecordFragment

/** The coin records: spent, recharged and earned by tasks, a tab each. */
class MGoldOpenRecordActivity : RecordsActivity(R.string.mine_coin_records, R.array.coin_record_tabs,
    { listOf(ConsumeRecordFragment(), RechargeRecordFragment(), TaskRecordFragment()) })
