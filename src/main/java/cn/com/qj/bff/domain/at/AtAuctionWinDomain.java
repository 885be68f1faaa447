/*
 * Carries one auction win result: the session and 拼盘, the seller, supplier and buyer parties, and
 * the winning bid, amount and raise step. It also holds the 审核人 user, tenant, channel, warehouse
 * and contact details, plus nested lists of AtAuctionGoodsDomain and AtAuctionGinfoReDomain
 * entries. Like the bid record, it keeps fields whose accessors store and return values unchanged,
 * with no checks or copying, so each may be null until set. Most fields carry a @ColumnName label,
 * but Brokerage, the two nested lists and the warehouse fields do not.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public  class AtAuctionWinDomain extends BaseDomain implements Serializable {


    /**
     * Fixed serialization version: keep it when adding fields so that earlier serialized instances
     * still deserialize, because changing it makes them incompatible.
     */
    private static final long serialVersionUID = 8551314701488566186L;
    /**
    * 自增列
    */
     @ColumnName("自增列")
    private Integer auctionWinId;
    /**
    * 代码
    */
     @ColumnName("代码")
    private String auctionWinCode;
    /**
    * 场次代码
    */
     @ColumnName("场次代码")
    private String auctionCode;
    /**
    * 名称
    */
     @ColumnName("名称")
    private String auctionName;
    /**
    * 类型（00：预告，01：公告）
    */
     @ColumnName("类型（00：预告，01：公告）")
    private String auctionType;
    /**
    * 拼盘代码
    */
     @ColumnName("拼盘代码")
    private String auctionGinfoCode;
    /**
    * 拼盘名称
    */
     @ColumnName("拼盘名称")
    private String auctionGinfoName;
    /**
    * 卖家代码
    */
     @ColumnName("卖家代码")
    private String memberCode;
    /**
    * 卖家名称
    */
     @ColumnName("卖家名称")
    private String memberName;
    /**
    * 供应商代码
    */
     @ColumnName("供应商代码")
    private String memberCcode;
    /**
    * 供应商名称
    */
     @ColumnName("供应商名称")
    private String memberCname;
    /**
    * 买家代码
    */
     @ColumnName("买家代码")
    private String memberBcode;
    /**
    * 买家名称
    */
     @ColumnName("买家名称")
    private String memberBname;
    /**
    * 0：单价1总价
    */
     @ColumnName("0：单价1总价")
    private Integer auctionPtype;
    /**
    * 类型
    */
     @ColumnName("类型")
    private String auctionWinType;
    /**
    * 说明
    */
     @ColumnName("说明")
    private String auctionWinName;
    /**
    * 中标出价
    */
     @ColumnName("中标出价")
    private BigDecimal auctionWinNow;
    /**
    * 中标金额
    */
     @ColumnName("中标金额")
    private BigDecimal auctionWinAmount;
    /**
    * 加价幅度
    */
     @ColumnName("加价幅度")
    private BigDecimal auctionWinNum;
    /**
    * 中标说明
    */
     @ColumnName("中标说明")
    private String auctionWinRemark;
    /**
    * 审核人
    */
     @ColumnName("审核人")
    private String userCode;
    /**
    * 审核人
    */
     @ColumnName("审核人")
    private String userName;
    /**
    * 租户ID
    */
     @ColumnName("租户ID")
    private String tenantCode;
    /**
    * appcode
    */
     @ColumnName("appcode")
    private String appmanageIcode;

     private BigDecimal Brokerage;
     /**
      * 渠道code
      */
     @ColumnName("渠道code")
     private String channelCode;
     /**
      * 渠道名称
      */
     @ColumnName("渠道名称")
     private String channelName;

    /**
     * Held by reference: the getter returns this same list, so adding to or clearing the returned
     * list changes this record too.
     */
    private List<AtAuctionGoodsDomain> atAuctionGoodsDomainList;

     /**
      * Has no access modifier, so classes in the same package can read or replace it directly
      * without going through the accessors.
      */
     List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getBrokerage() {
        return Brokerage;
    }

    /**
     * Assigns the capitalised field by its bare name. This reaches the field only because the
     * parameter is the lowercase brokerage; a parameter named Brokerage would turn the line into a
     * self-assignment that leaves the field unchanged.
     */
    public void setBrokerage(BigDecimal brokerage) {
        Brokerage = brokerage;
    }

    public List<AtAuctionGoodsDomain> getAtAuctionGoodsDomainList() {
        return atAuctionGoodsDomainList;
    }

    public void setAtAuctionGoodsDomainList(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) {
        this.atAuctionGoodsDomainList = atAuctionGoodsDomainList;
    }

    /**
     * Integer rather than int, so a record whose id was never set reports null here instead of 0.
     */
    public Integer getAuctionWinId() {
        return this.auctionWinId;
    }

    public void setAuctionWinId(Integer auctionWinId) {
        this.auctionWinId = auctionWinId;
    }
    public String getAuctionWinCode() {
        return this.auctionWinCode;
    }

    public void setAuctionWinCode(String auctionWinCode) {
        this.auctionWinCode = auctionWinCode;
    }
    public String getAuctionCode() {
        return this.auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }
    public String getAuctionName() {
        return this.auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }
    public String getAuctionType() {
        return this.auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType = auctionType;
    }
    public String getAuctionGinfoCode() {
        return this.auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }
    public String getAuctionGinfoName() {
        return this.auctionGinfoName;
    }

    public void setAuctionGinfoName(String auctionGinfoName) {
        this.auctionGinfoName = auctionGinfoName;
    }
    /**
     * memberCode holds the seller, and the supplier and buyer are memberCcode and memberBcode,
     * each with a matching name; only the letter after "member" separates them.
     */
    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    public String getMemberCcode() {
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }
    public String getMemberCname() {
        return this.memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }
    public String getMemberBcode() {
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }
    public String getMemberBname() {
        return this.memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
    public Integer getAuctionPtype() {
        return this.auctionPtype;
    }

    public void setAuctionPtype(Integer auctionPtype) {
        this.auctionPtype = auctionPtype;
    }
    /**
     * auctionWinType is independent of auctionType; nothing in this class keeps the two in step.
     */
    public String getAuctionWinType() {
        return this.auctionWinType;
    }

    public void setAuctionWinType(String auctionWinType) {
        this.auctionWinType = auctionWinType;
    }
    public String getAuctionWinName() {
        return this.auctionWinName;
    }

    public void setAuctionWinName(String auctionWinName) {
        this.auctionWinName = auctionWinName;
    }
    /**
     * The winning bid, the win amount and the raise step (auctionWinNum) are stored independently;
     * none is computed from the others here, so a caller changing one must update the rest itself.
     */
    public BigDecimal getAuctionWinNow() {
        return this.auctionWinNow;
    }

    public void setAuctionWinNow(BigDecimal auctionWinNow) {
        this.auctionWinNow = auctionWinNow;
    }
    public BigDecimal getAuctionWinAmount() {
        return this.auctionWinAmount;
    }

    public void setAuctionWinAmount(BigDecimal auctionWinAmount) {
        this.auctionWinAmount = auctionWinAmount;
    }
    public BigDecimal getAuctionWinNum() {
        return this.auctionWinNum;
    }

    public void setAuctionWinNum(BigDecimal auctionWinNum) {
        this.auctionWinNum = auctionWinNum;
    }
    public String getAuctionWinRemark() {
        return this.auctionWinRemark;
    }

    public void setAuctionWinRemark(String auctionWinRemark) {
        this.auctionWinRemark = auctionWinRemark;
    }
    /**
     * Here userCode and userName are labelled 审核人, not 出价人 as on the bid record, so the same
     * accessor names carry a different label in the two classes.
     */
    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * Tenant and app codes are set by the caller; nothing in this class fills them from a session.
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Returns the package-visible field itself, so a change made through either the field or the
     * returned list is seen by both.
     */
    public List<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainList() {
        return atAuctionGinfoReDomainList;
    }

    public void setAtAuctionGinfoReDomainList(List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList) {
        this.atAuctionGinfoReDomainList = atAuctionGinfoReDomainList;
    }

    private String warehouseName;
    private String warehouseCode;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    /**联系人*/
    @ColumnName("联系人")
    private String memberContact;

    /**联系人电话*/
    @ColumnName("联系人电话")
    private String memberContactPhone;

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    /**
     * The contact phone is stored and returned as given; unlike the buyer number in the settlement
     * list, nothing here masks it.
     */
    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }
}
