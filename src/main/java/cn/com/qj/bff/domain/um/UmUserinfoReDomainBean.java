/*
 * Holds one user-info record as a plain mutable bean that extends UmUserinfoDomainBean with audit
 * flags, point and balance figures, credit figures, tag and level data, related lists and a parent
 * link. There is no logic, and each private field is reached only through its own getter and
 * setter, which read or replace the reference with no checks, copies or defaults. No instance
 * field is primitive or has an initializer, so every value reads as null until a caller sets it.
 * Lists, maps, dates and nested beans are shared by reference, so changes made through a returned
 * object show up in this bean.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable{
    /**
     * Fixes the Java serialization stream version; changing it makes instances written under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8563294376606646461L;

    /**
     * 渠道码
     */
    @ColumnName("渠道码")
    private String channelCode;
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    /**备注**/
    @ColumnName("备注")
    private String memo;
    /*** 状态*/
    @ColumnName("状态")
    private Integer dataState;

    /**
     * vdSum, vdjifenSum, vdBasicSum and vdFrozenSum are separate BigDecimal totals, and none is
     * worked out from another here, so whatever fills the bean must set each one it needs.
     */
    private BigDecimal vdSum;

    // 积分
    private BigDecimal vdjifenSum;

    /**
     * Audit flags are kept as String rather than Boolean, so no true/false meaning is enforced
     * here; the bean accepts any text, and null when unset.
     */
    private String checkModifyAudit;
    private String checkRegisterAudit;

    /**
     * addToStr, reduceStr, addTo, reduce, balance, balanceStr, start and startStr are all
     * BigDecimal, and no one of them is derived from the others here; each holds only what its
     * setter was last given.
     */
    private BigDecimal addToStr;

    private BigDecimal reduceStr;

    private BigDecimal addTo;

    private BigDecimal balance;

    private BigDecimal balanceStr;

    private BigDecimal start;

    private BigDecimal startStr;

    private BigDecimal userUpoints;

    private String provinceCity;

    /**
     * The credit, expense and order figures from here through creditAmount are typed Object, so
     * any value type can be stored and a reader must check its type or cast before doing
     * arithmetic. If the bean goes through Java serialization, each stored value must itself be
     * serializable, or writing fails with NotSerializableException.
     */
    private Object creditAccountBlance;

    private Object creditLimit;

    private Object creditBill;

    private Object creditReturnOrder;

    private Object expAccountBalance;

    private Object expToCredit;

    private Object notPostedPayable;

    private Object notPostedReceipt;

    private Object openSalesOrders;

    private Object receivableAmount;

    //可用额度
    private Object availableAmount;

    //信用交易额度
    private Object creditAmount;

    private String shopdeCode;

    private String shopdeName;

    private String userinfoConEmail;

    private String rtagName;

    private String rtagCode;

    /**
     * levelNum and levelName are set independently, and nothing here keeps them consistent with
     * each other.
     */
    private BigDecimal levelNum;

    private String levelName;

    /**
     * Stored and returned by reference, so adding to the list a getter returns changes this bean;
     * it is null, not empty, until set.
     */
    private List<UmUserinfoQuaReDomain> managementList;

    private BigDecimal reduce;

    /**
     * Callers must check this map for null before calling get, since it stays null until
     * setVdFaccountInfoMap runs; the String key format is not fixed by this bean.
     */
    private Map<String,VdFaccountInfo> vdFaccountInfoMap;
    /**
     * 基本账户
     */
    private BigDecimal vdBasicSum;


    /**
     * 冻结积分
     */
    private BigDecimal vdFrozenSum;

    /**
     * 父节点
     */
    private UmUserinfoReDomainBean userinfoParentDomain;

    /**
     * 客户关系
     */
    private CtCustrelReDomain ctCustrelReDomain;

    /**
     * 会员价格组
     */
    private String priceGroup;

    /**
     * 会员升降级
     */
    private List<RebMemjobListReDomain> rebMemjobListReDomains;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public BigDecimal getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(BigDecimal levelNum) {
        this.levelNum = levelNum;
    }

    public String getRtagName() {

        return rtagName;
    }

    public void setRtagName(String rtagName) {
        this.rtagName = rtagName;
    }

    public String getRtagCode() {
        return rtagCode;
    }

    public void setRtagCode(String rtagCode) {
        this.rtagCode = rtagCode;
    }


    public List<UmUserinfoQuaReDomain> getManagementList() {
        return managementList;
    }

    public void setManagementList(List<UmUserinfoQuaReDomain> managementList) {
        this.managementList = managementList;
    }

    public String getUserinfoConEmail() {
        return userinfoConEmail;
    }

    public void setUserinfoConEmail(String userinfoConEmail) {
        this.userinfoConEmail = userinfoConEmail;
    }

    public String getShopdeCode() {
        return shopdeCode;
    }

    public void setShopdeCode(String shopdeCode) {
        this.shopdeCode = shopdeCode;
    }

    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }

    public BigDecimal getUserUpoints() {
        return userUpoints;
    }

    public void setUserUpoints(BigDecimal userUpoints) {
        this.userUpoints = userUpoints;
    }

    public Object getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Object creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Object getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(Object availableAmount) {
        this.availableAmount = availableAmount;
    }

    /**
     * One combined String; the bean does not split province from city.
     */
    public String getProvinceCity() {
        return provinceCity;
    }

    public void setProvinceCity(String provinceCity) {
        this.provinceCity = provinceCity;
    }

    public Object getCreditAccountBlance() {
        return creditAccountBlance;
    }

    public void setCreditAccountBlance(Object creditAccountBlance) {
        this.creditAccountBlance = creditAccountBlance;
    }

    public Object getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Object creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Object getCreditBill() {
        return creditBill;
    }

    public void setCreditBill(Object creditBill) {
        this.creditBill = creditBill;
    }

    public Object getCreditReturnOrder() {
        return creditReturnOrder;
    }

    public void setCreditReturnOrder(Object creditReturnOrder) {
        this.creditReturnOrder = creditReturnOrder;
    }

    public Object getExpAccountBalance() {
        return expAccountBalance;
    }

    public void setExpAccountBalance(Object expAccountBalance) {
        this.expAccountBalance = expAccountBalance;
    }

    public Object getExpToCredit() {
        return expToCredit;
    }

    public void setExpToCredit(Object expToCredit) {
        this.expToCredit = expToCredit;
    }

    public Object getNotPostedPayable() {
        return notPostedPayable;
    }

    public void setNotPostedPayable(Object notPostedPayable) {
        this.notPostedPayable = notPostedPayable;
    }

    public Object getNotPostedReceipt() {
        return notPostedReceipt;
    }

    public void setNotPostedReceipt(Object notPostedReceipt) {
        this.notPostedReceipt = notPostedReceipt;
    }

    public Object getOpenSalesOrders() {
        return openSalesOrders;
    }

    public void setOpenSalesOrders(Object openSalesOrders) {
        this.openSalesOrders = openSalesOrders;
    }

    public Object getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(Object receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    /**
     * BigDecimal is immutable, so unlike the Date, list and map fields, handing out this reference
     * lets no caller change the bean's value.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(BigDecimal balanceStr) {
        this.balanceStr = balanceStr;
    }

    public BigDecimal getStart() {
        return start;
    }

    public void setStart(BigDecimal start) {
        this.start = start;
    }

    public BigDecimal getStartStr() {
        return startStr;
    }

    public void setStartStr(BigDecimal startStr) {
        this.startStr = startStr;
    }

    public BigDecimal getAddToStr() {
        return addToStr;
    }

    public void setAddToStr(BigDecimal addToStr) {
        this.addToStr = addToStr;
    }

    public BigDecimal getReduceStr() {
        return reduceStr;
    }

    public void setReduceStr(BigDecimal reduceStr) {
        this.reduceStr = reduceStr;
    }

    public BigDecimal getAddTo() {
        return addTo;
    }

    public void setAddTo(BigDecimal addTo) {
        this.addTo = addTo;
    }

    public BigDecimal getReduce() {
        return reduce;
    }

    public void setReduce(BigDecimal reduce) {
        this.reduce = reduce;
    }

    public String getCheckRegisterAudit() {
        return checkRegisterAudit;
    }

    public void setCheckRegisterAudit(String checkRegisterAudit) {
        this.checkRegisterAudit = checkRegisterAudit;
    }

    public String getCheckModifyAudit() {
        return checkModifyAudit;
    }

    public void setCheckModifyAudit(String checkModifyAudit) {
        this.checkModifyAudit = checkModifyAudit;
    }

    public BigDecimal getVdSum() {
        return vdSum;
    }

    public void setVdSum(BigDecimal vdSum) {
        this.vdSum = vdSum;
    }


    /**
     * Returns the live map, not a copy; a caller that wants private changes has to copy it first.
     */
    public Map<String, VdFaccountInfo> getVdFaccountInfoMap() {
        return vdFaccountInfoMap;
    }

    public void setVdFaccountInfoMap(Map<String, VdFaccountInfo> vdFaccountInfoMap) {
        this.vdFaccountInfoMap = vdFaccountInfoMap;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date object itself, so a later setTime on that object changes this
     * bean's creation time as well.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * dataState is an Integer, so unboxing it to int when it was never set throws
     * NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public BigDecimal getVdBasicSum() {
        return vdBasicSum;
    }

    public void setVdBasicSum(BigDecimal vdBasicSum) {
        this.vdBasicSum = vdBasicSum;
    }

    public BigDecimal getVdFrozenSum() {
        return vdFrozenSum;
    }

    public void setVdFrozenSum(BigDecimal vdFrozenSum) {
        this.vdFrozenSum = vdFrozenSum;
    }

    public BigDecimal getVdjifenSum() {
        return vdjifenSum;
    }

    public void setVdjifenSum(BigDecimal vdjifenSum) {
        this.vdjifenSum = vdjifenSum;
    }

    /**
     * The parent is another bean of this same class, so parents can chain upward, and a walk up
     * the chain ends when this returns null. Java serialization of a bean also writes its whole
     * parent chain, since the field is not transient.
     */
    public UmUserinfoReDomainBean getUserinfoParentDomain() {
        return userinfoParentDomain;
    }

    public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
        this.userinfoParentDomain = userinfoParentDomain;
    }

    public CtCustrelReDomain getCtCustrelReDomain() {
        return ctCustrelReDomain;
    }

    public void setCtCustrelReDomain(CtCustrelReDomain ctCustrelReDomain) {
        this.ctCustrelReDomain = ctCustrelReDomain;
    }

    public String getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(String priceGroup) {
        this.priceGroup = priceGroup;
    }

    /**
     * Same sharing rule as managementList: the list is stored and returned by reference and is
     * null, not empty, until set.
     */
    public List<RebMemjobListReDomain> getRebMemjobListReDomains() {
        return rebMemjobListReDomains;
    }

    public void setRebMemjobListReDomains(List<RebMemjobListReDomain> rebMemjobListReDomains) {
        this.rebMemjobListReDomains = rebMemjobListReDomains;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Any String is accepted here, including null or empty; no channel code format is checked.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
