/*
 * Creates or reuses payment trade orders for contracts and contract sub-orders, then returns a
 * PayInfo that summarizes the amounts and the trade sequence number. Each pay flow (savePay,
 * saveSubPay, saveBatchPay) checks the order first. For a single order, the getPay or getSubPay
 * check returns null to reject, an empty string to ask for a new trade, or an existing seqno that
 * still matches. A new trade is built and sent through ptePtradeService, and its seqno is written
 * back onto the contract or sub-order. That seqno is what later checks look at. Payment channels
 * are resolved from cache keys in a fixed order of priority, with a database query as the last
 * step. They are then enriched with fund account data and optional balance lookups.
 */
package cn.com.qj.bff.service.pay;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcContractSubReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistDomain;
import cn.com.qj.bff.domain.pay.PayChannel;
import cn.com.qj.bff.domain.pay.PayInfo;
import cn.com.qj.bff.domain.pay.PteConstants;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.pte.PtePtradeDomain;
import cn.com.qj.bff.domain.pte.PtePtradeInfoDomain;
import cn.com.qj.bff.domain.pte.PtePtradeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.pte.PtePtfchannelService;
import cn.com.qj.bff.service.pte.PtePtradeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 支付订单
 */
@Repository
public class PayService extends SupperFacade {
   /**
    * Prefix for every logger key in this class, so log entries can be traced to the method that
    * wrote them.
    */
   public static final String SYS_CODE="web.pay.PayService";
   public static final String FCHANNELDR_PAY="PAY";//支付用途
   /**
    * Used only by the final database query in getPtfchannel, after every cache key has missed.
    */
   @Autowired
   private PtePtfchannelService ptePtfchannelService;
   /**
    * Finds an existing trade by seqno (getPtradeByCode) and creates new trades (sendSavePtrade),
    * which return the new seqno.
    */
   @Autowired
   private PtePtradeService ptePtradeService;
   /**
    * Supplies the outer fund accounts that getVd indexes by account type.
    */
   @Autowired
   private VdFaccountService vdFaccountService;
   /**
    * Handles contract queries, seqno write-back and settlement work for the single and batch
    * flows.
    */
   @Autowired
   private OcContractService ocContractService;
   /**
    * Handles sub-order lookup, seqno write-back and sublist saving for the sub-order flow.
    */
   @Autowired
   private OcContractSubService ocContractSubService;
   /**
    * Supplies the user profile whose sort, quality, type, distribution channel and qtype values
    * become fallback channel keys.
    */
   @Autowired
   UserService userService;
   
   /**
    * 批量支付同基地合同列表
    * @param envmap
    * @param memberBcode
    * @param contractBbillcode
    * @param fchannelPmodeCode
    * @param tenantCode
    * @return
    */
   public PayInfo saveBatchPay(Map<String, Object> envmap,String memberBcode,String contractBbillcode,String fchannelPmodeCode,String tenantCode) {
      // Every argument is required; a missing one gives null rather than an exception, so callers
      // must check for null.
      if(null==envmap||StringUtils.isBlank(memberBcode)|| StringUtils.isBlank(contractBbillcode)||StringUtils.isBlank(fchannelPmodeCode)||StringUtils.isBlank(tenantCode)){
         return null;
      }
      Map<String, Object> map=new HashMap<String, Object>();
      map.put("contractBbillcode", contractBbillcode);
      map.put("tenantCode", tenantCode);
      // Loads every contract that shares the batch bill code within the tenant; they are all paid
      // by one trade.
      SupQueryResult<OcContractReDomain> qlist=ocContractService.queryContractPage(map);
      if(null==qlist||null==qlist.getList()||qlist.getList().isEmpty()){
         logger.error(SYS_CODE+".saveBatchPay.null", memberBcode+"="+map.toString());
         return null;
      }
      List<OcContractReDomain> ocContractReDomainList=qlist.getList();
      // Holds each contract's check result inside the loop, then the seqno of the new batch trade.
      String ptradeSeqno="";
      // Running totals over the batch: order money, contract money and the preset refund price,
      // each starting at zero.
      BigDecimal dataAmount=BigDecimal.ZERO;
      BigDecimal contractAmount=BigDecimal.ZERO;
      BigDecimal pefAmount=BigDecimal.ZERO;
      List<PtePtradeInfoDomain> ptePtradeInfoDomainList=new ArrayList<PtePtradeInfoDomain>();
      for(OcContractReDomain ocContractReDomain:ocContractReDomainList){
         // Null amounts are replaced on the domain objects themselves, so the adds below cannot
         // hit null and the per-contract lines see zero. Example: data amounts 100, null and 50
         // give a dataAmount of 150.
         if(null==ocContractReDomain.getContractMoney()){
            ocContractReDomain.setContractMoney(BigDecimal.ZERO);
         }
         if(null==ocContractReDomain.getDataBmoney()){
            ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
         }
         if(null==ocContractReDomain.getPricesetRefrice()){
            ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
         }
         // getPay returns null when the contract belongs to another member or its data state is
         // not 1.
         ptradeSeqno=getPay(ocContractReDomain,memberBcode,fchannelPmodeCode);
         if(null==ptradeSeqno||StringUtils.isNotBlank(ptradeSeqno)){
            logger.error(SYS_CODE+".saveBatchPay.ptradeSeqno", ptradeSeqno+"="+map.toString());
            return null;
         }
         dataAmount=dataAmount.add(ocContractReDomain.getDataBmoney());
         contractAmount=contractAmount.add(ocContractReDomain.getContractMoney());
         pefAmount=pefAmount.add(ocContractReDomain.getPricesetRefrice());
         // Adds one detail line per contract, so the trade keeps a per-contract breakdown under
         // the batch total.
         ptePtradeInfoDomainList.add(makePtePtradeInfoDomain(ocContractReDomain,fchannelPmodeCode));
         
      }
      PtePtradeDomain ptePtradeDomain=new PtePtradeDomain();
      ptePtradeDomain.setPtePtradeInfoDomainList(ptePtradeInfoDomainList);
      // Both the original and the actual amount are the summed data money; contractAmount and
      // pefAmount only reach the PayInfo.
      ptePtradeDomain.setOrderOamount(dataAmount);
      ptePtradeDomain.setOrderAmount(dataAmount);
      ptePtradeDomain.setPtradeType("03");//上账 
      // Header fields come from the first contract in the query result.
      ptePtradeDomain.setPtradeBatchno(ocContractReDomainList.get(0).getContractBbillcode());//订单编号
      ptePtradeDomain.setAcquireSeqno(ocContractReDomainList.get(0).getContractBbillcode());//请求单流水号
      ptePtradeDomain.setPartnerCode(ocContractReDomainList.get(0).getMemberCode());
      ptePtradeDomain.setBusinessOrderno(ocContractReDomainList.get(0).getContractBbillcode());
      ptePtradeDomain.setBusinessOrder(ocContractReDomainList.get(0).getContractBillcode());
      ptePtradeDomain.setPaymentMemo(ocContractReDomainList.get(0).getContractBbillcode());
      ptePtradeDomain.setOpuserCode(ocContractReDomainList.get(0).getMemberBcode());
      ptePtradeDomain.setOpuserName(ocContractReDomainList.get(0).getMemberBname());
      ptePtradeDomain.setPtradpdeCode("PAYMENT");
      ptePtradeDomain.setTenantCode(ocContractReDomainList.get(0).getTenantCode());
      ptePtradeDomain.setMerchantCode(ocContractReDomainList.get(0).getMemberCode());
      ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
      // The caller's environment map travels with the trade as JSON in the extension field.
      ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
      // Notify target for the batch flow; saveSubToPay and saveToPay each set their own.
      ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracBatchPay");
      // Exactly one trade is created for the whole batch, whatever the number of contracts.
      ptradeSeqno=ptePtradeService.sendSavePtrade(ptePtradeDomain);
      PayInfo payInfo=new PayInfo();
      // Writes the same new seqno onto every contract in the batch, so a later check of any one of
      // them finds this trade.
      for(OcContractReDomain ocContractReDomain:ocContractReDomainList){
         Map<String, String> contractTradeMap=new HashMap();
         contractTradeMap.put("contractBillcode",ocContractReDomain.getContractBillcode());
         contractTradeMap.put("ptradeSeqno", ptradeSeqno);
         contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
         payInfo.setContractBlance(ocContractReDomain.getContractBlance());
         ocContractService.updateContractPtradeSeqno(contractTradeMap);
      }
      payInfo.setPtradeSeqno(ptradeSeqno);
      // Only the first contract's bill code is reported; the batch code is reported next to it.
      payInfo.setContractBillcode(ocContractReDomainList.get(0).getContractBillcode());
      payInfo.setContractBbillcode(contractBbillcode);
      payInfo.setFchannelPmodeCode(fchannelPmodeCode);
      payInfo.setMemberBcode(memberBcode);
      payInfo.setOrderMoney(dataAmount);
      payInfo.setContMoney(contractAmount);
      payInfo.setPreMoney(pefAmount);
      payInfo.setContractPaydate(ocContractReDomainList.get(0).getContractPaydate());
      return payInfo;
   }
   
   
   /**
    * Builds one detail line from a contract: both amounts are its data money, and the contract's
    * member, operator and tenant codes are copied over. Returns null when the contract or the pay
    * mode is missing; saveBatchPay has already checked the mode and passes contracts from a
    * non-empty list.
    */
   private PtePtradeInfoDomain makePtePtradeInfoDomain(OcContractReDomain ocContractReDomain,String fchannelPmodeCode){
      if(null==ocContractReDomain||StringUtils.isBlank(fchannelPmodeCode)){
         return null;
      }
      PtePtradeInfoDomain ptePtradeInfoDomain=new PtePtradeInfoDomain();
      ptePtradeInfoDomain.setOrderOamount(ocContractReDomain.getDataBmoney());//订单金额
      ptePtradeInfoDomain.setOrderAmount(ocContractReDomain.getDataBmoney());//实际金额
      ptePtradeInfoDomain.setPartnerCode(ocContractReDomain.getMemberCode());
      ptePtradeInfoDomain.setBusinessOrderno(ocContractReDomain.getContractBbillcode());
      ptePtradeInfoDomain.setBusinessOrder(ocContractReDomain.getContractBillcode());
      // Unlike the batch header, the memo of a detail line is the contract's own bill code, so
      // each line can be told apart.
      ptePtradeInfoDomain.setPaymentMemo(ocContractReDomain.getContractBillcode());
      ptePtradeInfoDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
      ptePtradeInfoDomain.setOpuserName(ocContractReDomain.getMemberBname());
      ptePtradeInfoDomain.setTenantCode(ocContractReDomain.getTenantCode());
      ptePtradeInfoDomain.setMerchantCode(ocContractReDomain.getMemberCode());
      ptePtradeInfoDomain.setFchannelPmodeCode(fchannelPmodeCode);
      return ptePtradeInfoDomain;
   }
   
   /**
    * 调用支付订单
    * @param envmap
    * @param memberBcode
    * @param contractBillcode
    * @param fchannelPmodeCode
    * @param tenantCode
    * @return
    */
   public PayInfo saveSubPay(Map<String, Object> envmap,String memberBcode, String contractBillcode, String contractSubCode, String fchannelPmodeCode,String tenantCode) {
      // All six values are required; blank input returns null with no log entry.
      if (null==envmap||StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode) || StringUtils.isBlank(fchannelPmodeCode)|| StringUtils.isBlank(tenantCode) ) {
         return null;
      }
      // The sub-order may be null; getSubPay then rejects it, makeSubPte returns null and this
      // method returns null at the blank check below.
      OcContractSubReDomain ocContractSubReDomain=ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
      String ptradeSeqno=makeSubPte(envmap,memberBcode,contractBillcode,fchannelPmodeCode,ocContractSubReDomain);
      if (StringUtils.isBlank(ptradeSeqno)) {
         return null;
      }
      Map<String, Object> map=new HashMap<String, Object>();
      map.put("contractBillcode", contractBillcode);
      map.put("tenantCode", tenantCode);
      // The parent contract is read only to copy its balance into the result.
      OcContractReDomain ocContractReDomain=ocContractService.getContractOneByCode(map);
      PayInfo payInfo = new PayInfo();
      payInfo.setContractBlance(ocContractReDomain.getContractBlance());
      payInfo.setPtradeSeqno(ptradeSeqno);
      // In the result, the bill code field holds the sub-order code and the batch field holds the
      // parent contract code.
      payInfo.setContractBillcode(contractSubCode);  //合同子订单号
      payInfo.setContractBbillcode(ocContractSubReDomain.getContractBillcode()); //合同父订单号
      payInfo.setFchannelPmodeCode(fchannelPmodeCode);
      payInfo.setMemberBcode(memberBcode);
      // Defaulting here comes after the trade was created, so it only affects the PayInfo amounts.
      if (null == ocContractSubReDomain.getContractSubGmoney()) {
         ocContractSubReDomain.setContractSubGmoney(BigDecimal.ZERO);
      }
      payInfo.setOrderMoney(ocContractSubReDomain.getContractSubGmoney());
      payInfo.setContMoney(ocContractSubReDomain.getContractSubGmoney()); 
      // Sub-order payments report no preset refund.
      payInfo.setPreMoney(BigDecimal.ZERO);
      return payInfo;
   }
   
   /**
    * Turns getSubPay's three outcomes into a seqno: null is passed on as a rejection, an empty
    * string makes saveSubToPay create a new trade, and any other value is returned for reuse. The
    * null check must stay before the blank check, because isBlank(null) is true and would
    * otherwise create a trade for a rejected sub-order.
    */
   private String makeSubPte(Map<String, Object> envmap,String memberBcode,String contractBillcode,String fchannelPmodeCode,OcContractSubReDomain ocContractSubReDomain){
      if (StringUtils.isBlank(memberBcode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(fchannelPmodeCode)) {
         return null;
      }
      String ptradeSeqno =getSubPay(ocContractSubReDomain, memberBcode,fchannelPmodeCode);
      if (null == ptradeSeqno) {
         return null;
      }
      if (StringUtils.isBlank(ptradeSeqno)) {
         //保存支付订单，并更新合同子订单信息
         ptradeSeqno =saveSubToPay(envmap,fchannelPmodeCode,ocContractSubReDomain);
      }
      return ptradeSeqno;
   }

   /**
    * 获取支付订单
    * @param ocContractSubReDomain
    * @param memberBcode
    * @param fchannelPmodeCode
    * @return
    */
   private String getSubPay(OcContractSubReDomain ocContractSubReDomain,String memberBcode, String fchannelPmodeCode){
      // Returns null to reject (missing sub-order, different member, state not 0), an empty string
      // when a new trade is needed, or the stored seqno when it can be reused.
      if (null==ocContractSubReDomain) {
         return null;
      }
      String ptradeSeqno = "";
      if (null== ocContractSubReDomain || !ocContractSubReDomain.getMemberBcode().equals(memberBcode)) {
         logger.error(SYS_CODE + ".getSubPay.null", memberBcode);
         return null;
      }
      // Sub-orders must be in state 0 to be paid, whereas whole contracts in getPay must be in
      // state 1.
      if (ocContractSubReDomain.getDataState().intValue() != 0) {
         logger.error(SYS_CODE + ".getSubPay.contract.dataState", "订单已处理，不能重复支付。状态="+ocContractSubReDomain.getDataState());
         return null;
      }
      String tenantCode = ocContractSubReDomain.getTenantCode();
      // Without a stored seqno the empty string is returned, which asks for a new trade.
      if ( StringUtils.isNotBlank(ocContractSubReDomain.getPtradeSeqno())) {
         ptradeSeqno = ocContractSubReDomain.getPtradeSeqno();
         Map<String, Object> map=new HashMap<String, Object>();
         map.put("contractSubCode", ocContractSubReDomain.getContractSubCode());
         map.put("tenantCode", tenantCode);
         map.put("ptradeSeqno", ptradeSeqno);
         // Looks up the stored trade by sub-order code, tenant and seqno, to confirm it still
         // exists and matches.
         PtePtradeReDomain ptePtradeReDomain=ptePtradeService.getPtradeByCode(map);
         // A stored seqno with no trade behind it is dropped, so a new trade gets created.
         if(null==ptePtradeReDomain){
            ptradeSeqno="";
         }else if(PteConstants.DATA_STATE_0==ptePtradeReDomain.getDataState()||PteConstants.DATA_STATE_1==ptePtradeReDomain.getDataState()|| PteConstants.DATA_STATE_2==ptePtradeReDomain.getDataState()){
            if (ocContractSubReDomain.getContractSubGmoney().compareTo( ptePtradeReDomain.getOrderAmount()) != 0) {
               ptradeSeqno = "";
            }
            if (!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())) {
               ptradeSeqno = "";
            }
         }
      }
      return ptradeSeqno;
   }
   
   /**
    * 保存支付订单
    * @param envmap
    * @param memberBcode
    * @param contractBillcode
    * @param fchannelPmodeCode
    * @param tenantCode
    * @return
    */
   public PayInfo savePay(Map<String, Object> envmap,String memberBcode,String contractBillcode,String fchannelPmodeCode,String tenantCode){
      // Unlike saveSubPay, a missing argument is logged here before null is returned.
      if(null==envmap||StringUtils.isBlank(memberBcode)|| StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(fchannelPmodeCode)||StringUtils.isBlank(tenantCode)){
         logger.error(SYS_CODE+".savePay.param", contractBillcode+":"+fchannelPmodeCode);
         return null;
      }
      Map<String, Object> map=new HashMap<String, Object>();
      map.put("contractBillcode", contractBillcode);
      map.put("tenantCode", tenantCode);
      OcContractReDomain ocContractReDomain=ocContractService.getContractOneByCode(map);
      if(null==ocContractReDomain){
         logger.error(SYS_CODE+".savePay.null", contractBillcode+":"+fchannelPmodeCode);
         return null;
      }
      // Only contracts with data state exactly 1 can be paid; a null state is rejected as well.
      if(null==ocContractReDomain.getDataState()||ocContractReDomain.getDataState().intValue()!=1){
         logger.error(SYS_CODE+".savePay.data", contractBillcode+":"+fchannelPmodeCode+":"+ocContractReDomain.getDataState());
         return null;
      }
      // The contract must belong to the member who is paying.
      if(!memberBcode.equals(ocContractReDomain.getMemberBcode())){
         logger.error(SYS_CODE+".savePay.data", "非当前下单用户"+contractBillcode+":"+fchannelPmodeCode+":"+ocContractReDomain.getDataState());
         return null;
      }
      // Defaults the amounts so the compareTo in getPay and the PayInfo fields never see null.
      if(null==ocContractReDomain.getDataBmoney()){
         ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
      }
      if(null==ocContractReDomain.getPricesetRefrice()){
         ocContractReDomain.setPricesetRefrice(BigDecimal.ZERO);
      }
      // Reuses a matching trade or creates one; a blank result means no trade could be settled on.
      String ptradeSeqno =makePte(envmap,memberBcode,contractBillcode,fchannelPmodeCode,ocContractReDomain);
      if (StringUtils.isBlank(ptradeSeqno)) {
         logger.error(SYS_CODE+".savePay.ptradeSeqno", contractBillcode+":"+fchannelPmodeCode);
         return null;
      }
      PayInfo payInfo = new PayInfo();
      payInfo.setContractBlance(ocContractReDomain.getContractBlance());
      payInfo.setPtradeSeqno(ptradeSeqno);
      payInfo.setContractBillcode(contractBillcode);
      payInfo.setContractBbillcode(ocContractReDomain.getContractBbillcode());
      payInfo.setFchannelPmodeCode(fchannelPmodeCode);
      payInfo.setMemberBcode(memberBcode);
      // Order money is the data amount that was billed; contract, logistics, package and preset
      // amounts are reported next to it.
      payInfo.setOrderMoney(ocContractReDomain.getDataBmoney());
      payInfo.setContMoney(ocContractReDomain.getContractMoney());
      payInfo.setLogMoney(ocContractReDomain.getGoodsLogmoney());
      payInfo.setPacgeMoney(ocContractReDomain.getContractPaymoney());
      payInfo.setPreMoney(ocContractReDomain.getPricesetRefrice());
      payInfo.setContractPaydate(ocContractReDomain.getContractPaydate());
      return payInfo;
   }
   /**
    * 获取支付订单
    * @param ocContractReDomain
    * @param memberBcode
    * @param fchannelPmodeCode
    * @return
    */
   private String getPay(OcContractReDomain ocContractReDomain,String memberBcode,String fchannelPmodeCode ){
      // Returns null to reject (missing contract, different member, state not 1), an empty string
      // when a new trade is needed, or the stored seqno when it can be reused.
      if(null==ocContractReDomain){
         return null;
      }
      String ptradeSeqno="";
      // A member mismatch falls through to the else branch, which logs the error and returns null.
      if(null!= ocContractReDomain && ocContractReDomain.getMemberBcode().equals(memberBcode)){
         if(ocContractReDomain.getDataState().intValue()!=1){
            logger.error(SYS_CODE+".savePay.contract.dataState", "订单已处理，不能重复支付。状态="+ocContractReDomain.getDataState());
            return null;
         }
         String tenantCode= ocContractReDomain.getTenantCode();
         if(StringUtils.isNotBlank(ocContractReDomain.getPtradeSeqno())){
            ptradeSeqno= ocContractReDomain.getPtradeSeqno();
            Map<String, Object> map=new HashMap<String, Object>();
            map.put("contractBillcode", ocContractReDomain.getContractBillcode());
            map.put("tenantCode", tenantCode);
            map.put("ptradeSeqno", ptradeSeqno);
            // The lookup is keyed by the contract bill code, tenant and stored seqno.
            PtePtradeReDomain ptePtradeReDomain=ptePtradeService.getPtradeByCode(map);
            if(null==ptePtradeReDomain){
               ptradeSeqno="";
            }else{
               // For trade states 0, 1 and 2, a change of pay mode or of amount blanks the seqno.
               // Both checks only clear it, so their order does not matter. Example: a stored
               // trade for 200 and a contract data amount now at 180 give an empty string, and
               // makePte creates a fresh trade.
               if(PteConstants.DATA_STATE_0==ptePtradeReDomain.getDataState()||PteConstants.DATA_STATE_1==ptePtradeReDomain.getDataState()|| PteConstants.DATA_STATE_2==ptePtradeReDomain.getDataState()){
                  if(!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode())){
                     ptradeSeqno="";
                  }
                  if(ocContractReDomain.getDataBmoney().compareTo(ptePtradeReDomain.getOrderAmount())!=0){
                     ptradeSeqno="";
                  }
               }
            }
         }
      }else{
         logger.error(SYS_CODE+".savePay.null", memberBcode);
         return null;
      }
      return ptradeSeqno;
   }
   /**
    * 生成支付订单
    * @param envmap
    * @param memberBcode
    * @param contractBillcode
    * @param fchannelPmodeCode
    * @param ocContractReDomain
    * @return
    */
   private String makePte(Map<String, Object> envmap,String memberBcode,String contractBillcode,String fchannelPmodeCode,OcContractReDomain ocContractReDomain){
      // Resolves the seqno for a single contract: reuse it when getPay allows, otherwise create
      // one through saveToPay.
      if(StringUtils.isBlank(memberBcode)|| StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(fchannelPmodeCode)){
         return null;
      }
      String ptradeSeqno=getPay(ocContractReDomain,memberBcode,fchannelPmodeCode);
      // isBlank is true for both null and an empty string. savePay has already checked the member
      // and the state that getPay checks, so here getPay returns either an empty string or a seqno
      // to reuse.
      if(StringUtils.isBlank(ptradeSeqno)){//保存支付订单，并更新合同信息
         ptradeSeqno=saveToPay(envmap,contractBillcode,fchannelPmodeCode,ocContractReDomain);
      }
      return ptradeSeqno;
   }
   
   /**
    * Builds a trade for one sub-order. The amounts are the sub-order money, the acquire and
    * business order numbers are the sub-order code, and the business order is the parent contract
    * code. The trade is sent, and its seqno is stored on the sub-order.
    */
   private String saveSubToPay(Map<String, Object> envmap,String fchannelPmodeCode,OcContractSubReDomain ocContractSubReDomain){
      if(null==envmap||null==ocContractSubReDomain||StringUtils.isBlank(fchannelPmodeCode)){
         return null;
      }
      PtePtradeDomain ptePtradeDomain=new PtePtradeDomain();
      ptePtradeDomain.setOrderOamount(ocContractSubReDomain.getContractSubGmoney());
      ptePtradeDomain.setOrderAmount(ocContractSubReDomain.getContractSubGmoney());
      ptePtradeDomain.setPtradeType("03");//上账 
      ptePtradeDomain.setBusinessType("P01");
      ptePtradeDomain.setAcquireSeqno(ocContractSubReDomain.getContractSubCode());
      ptePtradeDomain.setPartnerCode(ocContractSubReDomain.getMemberCode());
      ptePtradeDomain.setBusinessOrderno(ocContractSubReDomain.getContractSubCode());
      ptePtradeDomain.setBusinessOrder(ocContractSubReDomain.getContractBillcode());
      ptePtradeDomain.setPaymentMemo(ocContractSubReDomain.getContractBillcode());
      ptePtradeDomain.setOpuserCode(ocContractSubReDomain.getMemberBcode());
      ptePtradeDomain.setOpuserName(ocContractSubReDomain.getMemberBname());
      ptePtradeDomain.setPtradpdeCode("PAYMENT");
      ptePtradeDomain.setTenantCode(ocContractSubReDomain.getTenantCode());
      ptePtradeDomain.setMerchantCode(ocContractSubReDomain.getMemberCode());
      ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
      ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
      ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.sendContracSubPay");
      // The seqno returned here is the one stored on the sub-order and returned to the caller.
      String ptradeSeqno=ptePtradeService.sendSavePtrade(ptePtradeDomain);
      // Writing the seqno back is what lets the next getSubPay call find and reuse this trade.
      ocContractSubService.updateContracSubPate(ocContractSubReDomain.getTenantCode(),ocContractSubReDomain.getContractSubCode(),ptradeSeqno);
      return ptradeSeqno;
   }

   /**
    * Builds a trade for one contract. The amounts are its data money, the contract bill code is
    * used as acquire number, business order number and memo, and the batch code as business order.
    * It sends the trade and stores the new seqno on the contract.
    */
   private String saveToPay(Map<String, Object> envmap,String contractBillcode,String fchannelPmodeCode,OcContractReDomain ocContractReDomain){
      if(null==envmap||null==ocContractReDomain||StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(fchannelPmodeCode)){
         return null;
      }
      PtePtradeDomain ptePtradeDomain=new PtePtradeDomain();
      ptePtradeDomain.setOrderOamount(ocContractReDomain.getDataBmoney());
      ptePtradeDomain.setOrderAmount(ocContractReDomain.getDataBmoney());
      ptePtradeDomain.setPtradeType("03");//上账 
      ptePtradeDomain.setBusinessType("P01");
      ptePtradeDomain.setAcquireSeqno(contractBillcode);
      ptePtradeDomain.setPartnerCode(ocContractReDomain.getMemberCode());
      ptePtradeDomain.setBusinessOrderno(contractBillcode);
      ptePtradeDomain.setBusinessOrder(ocContractReDomain.getContractBbillcode());
      ptePtradeDomain.setPaymentMemo(contractBillcode);
      ptePtradeDomain.setOpuserCode(ocContractReDomain.getMemberBcode());
      ptePtradeDomain.setOpuserName(ocContractReDomain.getMemberBname());
      ptePtradeDomain.setPtradpdeCode("PAYMENT");
      ptePtradeDomain.setTenantCode(ocContractReDomain.getTenantCode());
      ptePtradeDomain.setMerchantCode(ocContractReDomain.getMemberCode());
      ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);
      ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(envmap));
      ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");
      String ptradeSeqno=ptePtradeService.sendSavePtrade(ptePtradeDomain);
      Map<String, String> contractTradeMap=new HashMap();
      contractTradeMap.put("contractBillcode",ocContractReDomain.getContractBillcode());
      contractTradeMap.put("ptradeSeqno", ptradeSeqno);
      contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
      // Without this write-back, getPay would see no stored seqno and every retry would create
      // another trade.
      ocContractService.updateContractPtradeSeqno(contractTradeMap);
      return ptradeSeqno;
   }
   
   /**
    * 查询支付渠道
    * @param fchannelPmodeCode
    * @param tenantCode
    * @param fchannelDr
    * @return
    */
   public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode,String fchannelDr,String memberCode,String tginfoCode,String channelCode,String proappCode){
      // Indexes the resolved channels by channel code; if two share a code, the later one in the
      // list is kept. Returns null when nothing resolves.
      List<PtePtfchannelReDomain> list=getPtfchannel(memberCode, fchannelPmodeCode, tenantCode,fchannelDr,tginfoCode,channelCode,proappCode);
      if(ListUtil.isEmpty(list)){
         return null;
      }
      Map<String, PtePtfchannelReDomain> channelmap=new HashMap<String, PtePtfchannelReDomain>();
      for(PtePtfchannelReDomain ptePtfchannelReDomain:list){
         channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
      }
      return channelmap;
   }
   /**
    * 获取支付渠道
    * @param memberCode
    * @param fchannelPmodeCode
    * @param tenantCode
    * @param fchannelDr
    * @return
    */
   public List<PtePtfchannelReDomain> getPtfchannel(String memberCode, String fchannelPmodeCode, String tenantCode,String fchannelDr,String tginfoCode,String channelCode,String proappCode){
      // memberCode is only checked for null, so a blank code passes and simply skips the member
      // tier at the member lookup below.
      if (null == memberCode || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr) ) {
         return null;
      }
      // The user must exist, because its profile feeds the fallback keys; otherwise null is
      // returned.
      UmUserinfoReDomainBean umUserinfoReDomainBean=userService.getUserinfoByCode(memberCode, tenantCode);
      if(null==umUserinfoReDomainBean){
         logger.error("StSaleminnumServiceRepository.saveOrderToPay.userinfoByCode", "用户不存在");
         return null;
      }
      List<PtePtfchannelReDomain> qlist=null;
      String mpmemberCode="";
      // A channel code that resolves to a cached DisChannel adds "-" plus its member code after
      // the tenant in every key below. Each tier first tries the key with that suffix, then the
      // key without it.
      if (StringUtils.isNotBlank(channelCode)) {
         DisChannel disChannel=(DisChannel)SupDisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
         if(null!=disChannel){
            mpmemberCode="-"+disChannel.getMemberCode();
         }
      }
      if (StringUtils.isNotBlank(memberCode)) {
         // Key layout is pmode-member-tenant[-distributor]-dr. Example: pmode P, member M1, tenant
         // T, distributor D and dr PAY try "P-M1-T-D-PAY" first, then "P-M1-T-PAY".
         qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + memberCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         }
      }
      // Later tiers run only while qlist is still empty, so the first non-empty tier wins. The
      // order is member, tginfo, channel, proapp, then the profile tiers, then tenant-wide, then
      // the database.
      if (ListUtil.isEmpty(qlist)&&StringUtils.isNotBlank(tginfoCode)) {
         qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tginfoCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         }
      }
      if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(channelCode)) {
         qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + channelCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         }
      }
      if (ListUtil.isEmpty(qlist) && StringUtils.isNotBlank(proappCode)) {
         qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + proappCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         }
      }
      String userinfoSort=umUserinfoReDomainBean.getUserinfoSort();
      String userinfoQuality=umUserinfoReDomainBean.getUserinfoQuality();
      // Profile tiers (sort, quality, type, distribution channel, qtype) are reached only when all
      // four code tiers missed.
      if (ListUtil.isEmpty(qlist)) {
         if (StringUtils.isNotBlank(userinfoSort) && ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode + "-sort-"+userinfoSort + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
               qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode + "-sort-"+userinfoSort + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            }
         }
         if (StringUtils.isNotBlank(userinfoQuality) && ListUtil.isEmpty(qlist)) {
            // Quality may hold comma-separated values. Each one is looked up and every non-empty
            // result is appended, so several qualities merge into one list instead of the first
            // one winning.
            String[] quaS = userinfoQuality.split(",");
            List<PtePtfchannelReDomain> qqlist =new ArrayList<PtePtfchannelReDomain>();
            for(String qua:quaS){
               qqlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode + "-quality-" + qua + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
               if (ListUtil.isEmpty(qqlist)&& StringUtils.isNotBlank(mpmemberCode)) {
                  qqlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key",fchannelPmodeCode + "-quality-" + qua + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
               }
               if(ListUtil.isNotEmpty(qqlist)){
                  // qlist can still be null here, since every earlier cache miss may have left it
                  // unset.
                  if(null==qlist){
                     qlist = new ArrayList<PtePtfchannelReDomain>();
                  }
                  qlist.addAll(qqlist);
               }
            }
            
         }
         String type = umUserinfoReDomainBean.getUserinfoType().toString();
         
         if (StringUtils.isNotBlank(type) && ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-type-" + type + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
               qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-type-" + type + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            }
         }
         String dis=umUserinfoReDomainBean.getUserinfoDischannelcode();
         if (StringUtils.isNotBlank(dis) && ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-dis-" + dis + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
               qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-dis-" + dis + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            }
         }
         String qtype=umUserinfoReDomainBean.getQualityQtypeCode();
         if (StringUtils.isNotBlank(qtype) && ListUtil.isEmpty(qlist)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-qtype-" + qtype + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
               qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-qtype-" + qtype + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
            }
         }
      }
      
      // Tenant-wide cache key with no member or profile part: pmode-tenant[-distributor]-dr.
      if (ListUtil.isEmpty(qlist)) {
         qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode+mpmemberCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         if (ListUtil.isEmpty(qlist)&& StringUtils.isNotBlank(mpmemberCode)) {
            qlist = SupDisUtil.getMapListJson("PtePtfchannel_dr_key", fchannelPmodeCode + "-" + tenantCode + "-" + fchannelDr, PtePtfchannelReDomain.class);
         }
      }
      // Last resort: a database query by pay mode, tenant and direction; if it finds nothing too,
      // the miss is logged and null is returned.
      if (ListUtil.isEmpty(qlist)) {
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("fchannelPmodeCode", fchannelPmodeCode);
         map.put("tenantCode", tenantCode);
         map.put("fchannelDr", fchannelDr);
         qlist = ptePtfchannelService.queryPtfchannelReList(map);
         if (null == qlist || qlist.isEmpty()) {
            logger.error(SYS_CODE + ".getPayChannel.null", map.toString());
            return null;
         }
      }
      return qlist;
   }
   /**
    * 查询支付渠道及用户账户信息
    * @param memberCode
    * @param fchannelPmodeCode
    * @param tenantCode
    * @param fchannelDr
    * @return
    */
   public List<PayChannel> getPayChannel(String memberCode, String fchannelPmodeCode, String tenantCode,String fchannelDr,String tginfoCode,String channelCode,String proappCode,String userOcode) {
      // Resolves the channels, then fits each one with the member's account data and, when
      // flagged, a live balance. Non-bank channels are filtered by the member's type prefix.
      if (null == memberCode || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr) ) {
         return null;
      }
      // The first character of memberCode picks the default account type: "2" gives 201, anything
      // else gives 101. The same character also filters channel types below.
      String type=memberCode.substring(0,1);
      String faccountType="101";
      if("2".equals(type)){
         faccountType="201";
      }
      List<PtePtfchannelReDomain> qlist = getPtfchannel( memberCode, fchannelPmodeCode, tenantCode,fchannelDr,tginfoCode,channelCode,proappCode);
      if(ListUtil.isEmpty(qlist)){
         logger.error(SYS_CODE + ".getPayChannel.qlist", memberCode+"-"+fchannelPmodeCode+"-"+tenantCode+"-"+fchannelDr+"-"+tginfoCode+"-"+channelCode+"-"+proappCode);
         return null;
      }
      // Default accounts of that type, keyed by account type; accounts of other channel types may
      // be merged into this map later.
      Map<String, VdFaccountInfo> account=getVd(memberCode, tenantCode, faccountType);
      List<PayChannel> channelList=new ArrayList<PayChannel>();
      for(PtePtfchannelReDomain ptePtfchannelReDomain:qlist){
         // Bank-actor channels skip the account-type filtering: they are copied as they are, with
         // a balance added when flagged, and added even if copying throws.
         if("BANK".equals(ptePtfchannelReDomain.getDicActorCode())){
            PayChannel payChannel =new PayChannel();
            try {
               BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
               // A ptfchannelAmt of "1" marks a channel whose balance is fetched from the API
               // named in ptfchannelAmtapi.
               if("1".equals(ptePtfchannelReDomain.getPtfchannelAmt())){
                  Map<String, Object> map=new HashMap<String, Object>();
                  map.put("tenantCode", tenantCode);
                  map.put("memberCode", memberCode);
                  map.put("fchannelType", ptePtfchannelReDomain.getFchannelType());
                  List<VdFaccountInfo> vdList= queryAmt(map,ptePtfchannelReDomain.getPtfchannelAmtapi(),userOcode);
                  if(ListUtil.isNotEmpty(vdList)){
                     BeanUtils.copyAllPropertys(payChannel, vdList.get(0));
                  }
               }
            } catch (Exception e) {
               logger.error(SYS_CODE + ".getPayChannel.e", e);
            }
            
            channelList.add(payChannel);
            continue;
         }
         // A blank fund type is treated as "01", which sends the channel down the default-account
         // path below.
         String fundType=ptePtfchannelReDomain.getFundType();
         if(StringUtils.isBlank(fundType)){
            fundType="01";
         }
         String channelType=ptePtfchannelReDomain.getFchannelType();
         if(StringUtils.isBlank(channelType)){
            channelType="";
         }
         // A channel whose type differs from the default account type, whose fund is not "01" and
         // whose type carries the member's prefix needs its own accounts; it is skipped if there
         // are none. Example: member 2..., type 202, fund 02 loads the 202 accounts.
         if(!faccountType.equals(channelType)&&!fundType.equals("01")&&channelType.startsWith(type)){
            Map<String, VdFaccountInfo> naccount= getVd(memberCode, tenantCode, ptePtfchannelReDomain.getFchannelType());
            if(null==naccount||naccount.isEmpty()){
               logger.error(SYS_CODE + ".getPayChannel.naccount", memberCode+":"+tenantCode+":"+ptePtfchannelReDomain.getFchannelType());
               continue;
            }
            account.putAll(naccount);
         }else if(!channelType.startsWith(type)){
            logger.error(SYS_CODE + ".getPayChannel.type", memberCode+":"+tenantCode+":"+ptePtfchannelReDomain.getFchannelType());
            continue;
         }
         PayChannel payChannel =new PayChannel();
         try {
            BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
            // Account data for this channel's type is copied over the channel fields, when such an
            // account exists.
            VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
            if(null!=v){
               BeanUtils.copyAllPropertys(payChannel, v);
            }
            if("1".equals(ptePtfchannelReDomain.getPtfchannelAmt())){
               Map<String, Object> map=new HashMap<String, Object>();
               map.put("tenantCode", tenantCode);
               map.put("memberCode", memberCode);
               map.put("fchannelType", ptePtfchannelReDomain.getFchannelType());
               List<VdFaccountInfo> vdList= queryAmt(map,ptePtfchannelReDomain.getPtfchannelAmtapi(),memberCode);
               if(ListUtil.isNotEmpty(vdList)){
                  BeanUtils.copyAllPropertys(payChannel, vdList.get(0));
               }
            }
         } catch (Exception e) {
            logger.error(SYS_CODE + ".getPayChannel.e1", e);
         }
         channelList.add(payChannel);
      }
      return channelList;
   }
   
   /**
    * Posts to the API named by apiCode, with the user account as a plain parameter and the query
    * map as JSON, and reads back a list of fund accounts.
    */
   public List<VdFaccountInfo> queryAmt(Map<String, Object> map,String apiCode,String userOcode){
      PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
      pmap.putParam("userAccount", userOcode);
      pmap.putParamToJson("map", map);
      return htmlIBaseService.getForList(pmap, VdFaccountInfo.class);//数组结果集
   }
   
   
   /**
    * Indexes the member's outer accounts of one type by account type; later duplicates replace
    * earlier ones. It returns an empty map rather than null when there are none, which the putAll
    * in getPayChannel relies on.
    */
   private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode,String faccountType){
      List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
      Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();
      if(null!=vdList&&!vdList.isEmpty()){
         for(VdFaccountInfo v:vdList){
            account.put(v.getFaccountType(), v);
         }
      }
      return account;
   }
   
   
   /**
    * Passes the settlement rows straight to the contract service in one batch call.
    */
   public HtmlJsonReBean saveContractSettlBatch( List<OcContractSettlDomain> ocContractSettlDomainList){
      return ocContractService.saveContractSettlBatch(ocContractSettlDomainList);
   }
   
   /**
    * Indexes a contract's settlement rows by their settlement balance value; rows with the same
    * value keep the last one. Returns null when the contract has none.
    */
   public Map<String, OcContractSettlDomain> queryContractSettl(String contractBillcode,String tenantCode){
      List<OcContractSettlDomain>  list=ocContractService.queryContractSettlByContractCode(tenantCode, contractBillcode);
      if(ListUtil.isEmpty(list)){
         return null;
      }
      Map<String, OcContractSettlDomain> map=new HashMap<String, OcContractSettlDomain>();
      for(OcContractSettlDomain ocContractSettlDomain:list){
         map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain);
      }
      return map;
   }
   /**
    * Passes the sublist rows straight to the sub-order service in one batch call.
    */
   public HtmlJsonReBean saveContractSublistBatch( List<OcContractSublistDomain> ocContractSublistDomainList){
      return ocContractSubService.saveContractSublistBatch(ocContractSublistDomainList);
   }
   
   /**
    * Fetches a sub-order by tenant and code without checking member or state, unlike the pay
    * flows.
    */
   public OcContractSubReDomain getContractSub( String tenantCode, String contractSubCode) {
      return ocContractSubService.getContractSubByCode(tenantCode, contractSubCode);
   }
}
